/*
 * Draws a band whose top and bottom edges are each one cubic Bézier wave. adj1 sets the wave
 * depth, and adj2 shifts the two edges horizontally against each other. onSizeChanged clamps both
 * adjust values, then derives end points, control points and a text box; getCommands and getPath
 * only read those fields.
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
import java.util.Map;

public class Wave extends Geometry {

	private double adj1 = 12500.0;

	private double adj2 = 0.0;

	private double top;

	private double shiftedCenter;

	private double right;

	private double shiftWidth;

	private double bottom1;

	private double tx2;

	private double textLeft;

	private double textTop;

	private double textRight;

	private double textBottom;

	private double leftHalf;

	private double topHalf;

	private double top2;

	private double topHalf2;

	private double top3;

	private double right1;

	private double left1;

	private double bottomHalf3;

	private double y2;

	private double bottomHalf2;

	private double bottom2;

	private double left;

	public Wave() {
	}

	public Wave(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Wave(Map adj) {
		this();
		Object adj_1 = adj.get("adj1");
		if (adj_1 != null) {
			adj1 = (Double) adj_1;
		}
		Object adj_2 = adj.get("adj2");
		if (adj_2 != null) {
			adj2 = (Double) adj_2;
		}
	}

	@Override
	public final void onSizeChanged() {
		// adj1 is clamped to 0..20000 and adj2 to -10000..10000, so an out-of-range value acts
		// like the nearest bound.
		double a1;
		if (adj1 < 0) {
			a1 = 0;
		} else if (adj1 > 20000) {
			a1 = 20000;
		} else {
			a1 = adj1;
		}
		double a2;
		if (adj2 < -10000) {
			a2 = -10000;
		} else if (adj2 > 10000) {
			a2 = 10000;
		} else {
			a2 = adj2;
		}

		// top curve
		top = (height * a1) / 100000;
		// Control points sit 10/3 of top above and below each edge line. For width 200, height 100
		// and the defaults, top is 12.5 and top2 and top3 about -29.17 and 54.17; the bottom line
		// at 87.5 gets 45.83 and 129.17.
		double dy2 = (top * 10) / 3;
		top2 = top + 0 - dy2;
		top3 = top + dy2 - 0;
		// bottom curve
		bottom1 = height + 0 - top;
		bottom2 = bottom1 + 0 - dy2;
		y2 = dy2 + bottom1 - 0;
		// horizontal shift
		double dx1 = (width * a2) / 100000;
		// of2 is twice dx1. Its negative part moves the top edge's start right, and its positive
		// part pulls the top's end and the bottom's start in. With a2 at -10000 and width 200, the
		// top spans 40 to 200 and the bottom 0 to 160; with 10000 they swap.
		double of2 = (a2 * width) / 50000;
		shiftWidth = Math.abs(dx1);
		double dx2;
		if (of2 > 0) {
			dx2 = 0;
		} else {
			dx2 = of2;
		}
		leftHalf = 0 - dx2;
		if (!(of2 > 0)) {
			of2 = 0;
		}
		right1 = width + 0 - of2;
		// Both edges span right1 + dx2, so dx3 splits each into thirds for the control points.
		double dx3 = (right1 + dx2) / 3;
		topHalf = leftHalf + dx3 - 0;
		topHalf2 = (topHalf + right1) / 2;
		left = of2 + 0 - 0;
		left1 = dx2 + width - 0;
		bottomHalf2 = left + dx3 - 0;
		bottomHalf3 = (bottomHalf2 + left1) / 2;
		tx2 = width + 0 - shiftWidth;
		shiftedCenter = (width / 2) + dx1 - 0;
		right = (width / 2) + 0 - dx1;

		// The text box covers only the horizontal overlap of the two edges and is inset vertically
		// by twice top. With the defaults on 200 by 100 it is 0, 25, 200, 75.
		textLeft = Math.max(leftHalf, left);
		textRight = Math.min(right1, left1);
		textTop = (a1 * height) / 50000;
		textBottom = height + 0 - textTop;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) textLeft, (int) textTop, (int) textRight, (int) textBottom);
	}

	@Override
	public final List getCommands() {
		List cmds = new ArrayList();
		Path2 path = new Path2();
		// top curve
		path.addCommand(new MoveTo(leftHalf, top));
		path.addCommand(new CubicBezToCommand(topHalf, top2, topHalf2, top3, right1, top));
		// bottom
		path.addCommand(new LineTo(left1, bottom1));
		path.addCommand(new CubicBezToCommand(bottomHalf3, y2, bottomHalf2, bottom2, left, bottom1));
		path.addCommand(new ClosePath());

		cmds.add(path);

		return cmds;
	}
}
