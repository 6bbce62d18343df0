/*
 * Traces a full ellipse filling the shape's width and height as four quarter arcs. It reports as
 * its rectangle the box whose corners lie on the ellipse at 45 degrees. onSizeChanged computes
 * that box and must run before getPath, otherwise all four bounds are zero.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;

public class ArcRingGeometry extends Geometry {
	private double left;
	private double top;
	private double right;
	private double bottom;

	@Override
	public final void onSizeChanged() {
		// bounds of the rectangle inscribed in the ellipse at 45 degrees
		double t_cos = (width / 2) * Math.cos(Math.toRadians(45.0D));
		double t_sin = (height / 2) * Math.sin(Math.toRadians(45.0D));
		// Example: width 200 gives t_cos of about 70.71, so left is about 29.29 and right about
		// 170.71.
		left = 0 + width / 2 - t_cos;
		right = 0 + width / 2 + t_cos;
		top = 0 + height / 2 - t_sin;
		bottom = 0 + height / 2 + t_sin;

	}

	@Override
	public final Rect2 getPath() {
		// Each bound is cast to int, which drops the fraction, so 170.71 becomes 170.
		return new Rect2((int) left, (int) top, (int) right, (int) bottom);
	}

	@Override
	public final java.util.List getCommands() {
		java.util.List list = new ArrayList();
		Path2 path = new Path2();
		// Starts at the left middle point, which is where an arc beginning at 180 degrees lies.
		path.addCommand(new MoveTo(0.0, height / 2));
		// Angles are in 60000ths of a degree as in DrawingML, so each arc sweeps 5400000, a
		// quarter turn. The starts are 180, 270, 0 and 90 degrees, so the four arcs end back at
		// the start point.
		path.addCommand(new ArcToCommand(width / 2, height / 2, 10800000.0,
				5400000.0));
		path.addCommand(new ArcToCommand(width / 2, height / 2, 16200000.0,
				5400000.0));
		path.addCommand(new ArcToCommand(width / 2, height / 2, 0.0, 5400000.0));
		path.addCommand(new ArcToCommand(width / 2, height / 2, 5400000.0,
				5400000.0));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}
}
