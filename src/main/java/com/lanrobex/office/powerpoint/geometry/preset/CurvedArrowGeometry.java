/*
 * Draws a rectangle whose bottom edge is a cubic curve, in a 21600-unit square space. It reports
 * the straight-sided part above the curve as its rectangle. onSizeChanged scales the curve's end
 * heights to the real height and must run before getPath.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

public class CurvedArrowGeometry extends Geometry {
	private double upperY;
	private double lowerY;

	@Override
	public final void onSizeChanged() {
		// Example: height 216 gives upperY = 216 * 17322 / 21600 = 173.22 and lowerY = 201.72.
		upperY = (height * 17322D) / 21600D;
		lowerY = (height * 20172D) / 21600D;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2(0, 0, (int) width, (int) upperY);
	}

	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.setWidth(Double.valueOf(21600D));
		path.setHeight(Double.valueOf(21600D));
		path.addCommand(new MoveTo(0D, 0D));
		path.addCommand(new LineTo(21600D, 0D));
		path.addCommand(new LineTo(21600D, 17322D));
		// Both control points sit at mid width, and the second one at 23922 lies below the left
		// end point. The curve therefore sinks below 20172, to about 21315, before rising to the
		// left edge.
		path.addCommand(new CubicBezToCommand(10800D, 17322D, 10800D, 23922D,
				0D, 20172D));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}
}
