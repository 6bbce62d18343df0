/*
 * Draws the left half of a rectangle joined to a half ellipse on the right. It reports the box
 * from the left edge to the ellipse's 45-degree points. onSizeChanged fills the three bounds
 * getPath reads, so it must run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

public class HalfArcGeometry extends Geometry {
	private double top;
	private double right;
	private double bottom;

	@Override
	public final void onSizeChanged() {
		// right, top and bottom of the ellipse's 45-degree points
		double t_cos = (width / 2) * Math.cos(Math.toRadians(45.0D));
		double t_sin = (height / 2) * Math.sin(Math.toRadians(45.0D));
		// Example: width 100 and height 60 give t_cos of about 35.36 and t_sin of about 21.21. So
		// right is about 85.36, top about 8.79 and bottom about 51.21.
		right = 0 + width / 2 + t_cos;
		top = 0 + height / 2 - t_sin;
		bottom = 0 + height / 2 + t_sin;

	}

	@Override
	public final Rect2 getPath() {
		// Left is fixed at zero because the straight left side needs no inset.
		return new Rect2(0, (int) top, (int) right, (int) bottom);
	}

	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0D, 0D));
		// Stops at the top middle, where an arc starting at 270 degrees lies. The arc then sweeps
		// 180 degrees through the rightmost point to the bottom middle, before the line back to
		// the bottom-left corner.
		path.addCommand(new LineTo(width / 2, 0D));
		path.addCommand(new ArcToCommand(width / 2, height / 2, 16200000D,
				10800000D));
		path.addCommand(new LineTo(0D, height));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}
}
