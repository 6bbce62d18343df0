/*
 * Draws a heart-like outline from two cubic Béziers that meet at (width/2, height/4) and (width/2,
 * height). Their control points depend only on width and height; onSizeChanged caches them for
 * getCommands and getPath.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

public class HeartGeometry extends Geometry {

	@Override
	public final void onSizeChanged() {
		// Control points reach past the sides: for width 96, r1 is 98, so leftEdge is -50 and
		// rightEdge 146, while r2 is 20, giving inner x 28 and 68.
		double r1 = width*49/48;
		double r2 = width*10/48;
		leftEdge = 0 + width/2 - r1;
		innerLeftX = 0 + width/2 - r2;
		innerRightX = 0 + width/2 + r2;
		rightEdge = 0 + width/2 + r1;
		// A negative y lifts the upper control points above the box, rounding the two top lobes.
		topY = 0 - height / 3;
		x1 = width*1/6;
		x2 = width*5/6;
		y2 = height*2/3;
	}

	private double rightEdge;
	private double leftEdge;
	private double innerRightX;
	private double innerLeftX;
	private double topY;
	private double x1, x2, y2;

	@Override
	public final Rect2 getPath() {
		// Text box from x width/6 to 5*width/6 and y height/4 to 2*height/3, cut to int.
		return new Rect2((int) x1, (int) (height / 4), (int) x2, (int) y2);
	}

	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(width/2, height/4));
		path.addCommand(new CubicBezToCommand(innerRightX, topY, rightEdge, height / 4, width/2, height));
		path.addCommand(new CubicBezToCommand(leftEdge, height / 4, innerLeftX, topY, width/2, height/4));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}
}
