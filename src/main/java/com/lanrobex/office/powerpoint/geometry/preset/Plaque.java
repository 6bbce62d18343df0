/*
 * Draws a rounded rectangle whose sides carry the same movable notches as Lightning, so the side
 * facing a tip point is pulled out to it. adj1 and adj2 place the tip in 100000ths of the width
 * and height from the centre, and adj3 sets the corner radius in 100000ths of the smaller side.
 * onSizeChanged derives every vertex, corner and text inset from the current size, and getCommands
 * then traces them as one closed path. getPath returns the box shrunk by that inset.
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
import java.util.Map;

public class Plaque extends Geometry {

	private double adj1 = -20833.0;

	private double adj2 = 62500.0;

	/**
	 * arc radius
	 */
	private double adj3 = 16667.0;

	private double x1;

	private double y1;

	private double altitude;

	private double x11;

	private double y12;

	private double radius;

	private double x4;

	private double x6;

	private double y5;

	private double x5;

	private double cornerRight;

	private double y2;

	private double x9;

	private double y9;

	private double y3;

	private double cornerBottom;

	private double x7;

	private double y7;

	private double x8;

	private double y8;

	public Plaque() {
	}

	public Plaque(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	/**
	 * Each key from adj1 to adj3 overrides its default only when present. A value that is not a
	 * Double makes the cast throw ClassCastException.
	 */
	public Plaque(Map adj) {
		this();
		Object adj_1 = adj.get("adj1");
		if (adj_1 != null) {
			adj1 = (Double) adj_1;
		}
		Object adj_2 = adj.get("adj2");
		if (adj_2 != null) {
			adj2 = (Double) adj_2;
		}
		Object adj_3 = adj.get("adj3");
		if (adj_3 != null) {
			adj3 = (Double) adj_3;
		}
	}

	@Override
	public final void onSizeChanged() {
		double dx1 = (width * adj1) / 100000;
		double dy1 = (height * adj2) / 100000;
		x1 = (width / 2) + dx1 - 0;
		y1 = (height / 2) + dy1 - 0;
		// mod puts the horizontal offset in height units so neg can compare the two axes. A zero
		// width makes it NaN, and every neg > 0 test then fails.
		double mod = ((height * dx1) / width);
		// positive when the tip lies more above/below the center than beside it
		double neg = Math.abs(dy1) + 0 - Math.abs(mod);
		double x2_adj = dx1 > 0 ? 10.0 : 5.0;
		x4 = ((dx1 > 0 ? 7.0 : 2.0) * width) / 12.0;
		x5 = (x2_adj * width) / 12.0;
		double x4_adj = dy1 > 0 ? 10.0 : 5.0;
		y2 = ((dy1 > 0 ? 7.0 : 2.0) * height) / 12.0;
		y3 = (x4_adj * height) / 12.0;

		// Each pair decides whether a side's notch vertex moves to (x1, y1) or stays on its edge.
		// Only the side facing the tip moves: dy1's sign chooses when neg > 0, and dx1's sign
		// otherwise.
		double x5_adj = dx1 > 0 ? 0 : x1;
		x8 = neg > 0 ? 0 : x5_adj;
		double x6_adj = dy1 > 0 ? x4 : x1;
		x6 = !(neg > 0) ? x4 : x6_adj;
		double x7_adj = dx1 > 0 ? x1 : width;
		x9 = neg > 0 ? width : x7_adj;
		double x8_adj = dy1 > 0 ? x1 : x4;
		x7 = !(neg > 0) ? x4 : x8_adj;
		double x9_adj = dx1 > 0 ? y2 : y1;
		y8 = neg > 0 ? y2 : x9_adj;
		double x10_adj = dy1 > 0 ? 0 : y1;
		y5 = !(neg > 0) ? 0 : x10_adj;
		double y6_adj = dx1 > 0 ? y1 : y2;
		y9 = neg > 0 ? y2 : y6_adj;
		double y7_adj = dy1 > 0 ? y1 : height;
		y7 = !(neg > 0) ? height : y7_adj;

		// The default adj3 gives a radius of about one sixth of the smaller side. For 120 by 120
		// it is about 20, so the straight edges stop near 100 and the corner arcs cover the last
		// 20 units.
		radius = (Math.min(width, height) * adj3) / 100000;
		cornerRight = width + 0 - radius;
		cornerBottom = height + 0 - radius;
		// inset of the text box from the rounded corners
		altitude = (radius * 29289) / 100000;
		x11 = width + 0 - altitude;
		y12 = height + 0 - altitude;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) altitude, (int) altitude, (int) x11, (int) y12);
	}

	@Override
	public final List getCommands() {
		List cmds = new ArrayList();
		Path2 allPath = new Path2();

		// The border runs across the top, down the right, back along the bottom and up the left.
		// Each corner is a quarter-turn arc (5400000) starting at 180, 270, 0 and 90 degrees in
		// turn, with each side's notch between the corners.
		allPath.addCommand(new MoveTo(0, radius));
		allPath.addCommand(new ArcToCommand(radius, radius, 10800000.0, 5400000.0));
		allPath.addCommand(new LineTo(x4, 0));
		allPath.addCommand(new LineTo(x6, y5));
		allPath.addCommand(new LineTo(x5, 0));
		allPath.addCommand(new LineTo(cornerRight, 0));
		allPath.addCommand(new ArcToCommand(radius, radius, 16200000.0, 5400000.0));
		allPath.addCommand(new LineTo(width, y2));
		allPath.addCommand(new LineTo(x9, y9));
		allPath.addCommand(new LineTo(width, y3));
		allPath.addCommand(new LineTo(width, cornerBottom));
		allPath.addCommand(new ArcToCommand(radius, radius, 0.0, 5400000.0));
		allPath.addCommand(new LineTo(x5, height));
		allPath.addCommand(new LineTo(x7, y7));
		allPath.addCommand(new LineTo(x4, height));
		allPath.addCommand(new LineTo(radius, height));
		allPath.addCommand(new ArcToCommand(radius, radius, 5400000.0, 5400000.0));
		allPath.addCommand(new LineTo(0, y3));
		allPath.addCommand(new LineTo(x8, y8));
		allPath.addCommand(new LineTo(0, y2));
		allPath.addCommand(new ClosePath());

		cmds.add(allPath);
		return cmds;
	}
}
