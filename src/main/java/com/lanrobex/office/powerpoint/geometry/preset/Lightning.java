/*
 * Draws a rectangle whose four sides each carry a notch; only the notch on the side facing a tip
 * point is pulled out to that point. adj1 and adj2 place the tip in 100000ths of the width and
 * height from the centre. onSizeChanged turns them and the size into notch vertices, and
 * getCommands then walks the border once as one closed path, so onSizeChanged must run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Lightning extends Geometry {

	private double adj1 = -20833;

	private double adj2 = 62500;

	private double x1;

	private double y1;

	private double x4;

	private double x6;

	private double y5;

	private double x5;

	private double y2;

	private double x9;

	private double y9;

	private double y3;

	private double x7;

	private double y7;

	private double x8;

	private double y8;

	public Lightning() {
	}

	public Lightning(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	/**
	 * When the key adj1 or adj2 is present it overrides the default, and a missing key keeps it. A
	 * value that is not a Double makes the cast throw ClassCastException.
	 */
	public Lightning(Map adj) {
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
		double dx1 = (width * adj1) / 100000;
		double dy1 = (height * adj2) / 100000;
		x1 = (width / 2) + dx1 - 0;
		y1 = (height / 2) + dy1 - 0;
		// mod rescales the horizontal offset into height units so neg can compare the two axes
		// whatever the aspect ratio. A zero width makes mod NaN, and every neg > 0 test is then
		// false.
		double mod = ((height * dx1) / width);
		// positive when the tip lies more above/below the center than beside it
		double neg = Math.abs(dy1) + 0 - Math.abs(mod);
		double x4_ = dx1 > 0 ? 10.0 : 5.0;
		x4 = ((dx1 > 0 ? 7.0 : 2.0) * width) / 12.0;
		x5 = (x4_ * width) / 12.0;
		double y6_ = dy1 > 0 ? 10.0 : 5.0;
		y2 = ((dy1 > 0 ? 7.0 : 2.0) * height) / 12.0;
		y3 = (y6_ * height) / 12.0;
		// Each notch spans 2/12 to 5/12 of its side, or 7/12 to 10/12 when that axis's offset is
		// positive. When neg > 0 the sign of dy1 picks top or bottom to reach (x1, y1); otherwise
		// the sign of dx1 picks left or right. Example: 120 by 120 with the defaults gives dx1
		// about -25, dy1 75 and neg 50, so x4 is 20, x5 50, y2 70, y3 100, and only the bottom
		// vertex moves, to (35, 135).
		double x8_ = dx1 > 0 ? 0 : x1;
		x8 = neg > 0 ? 0 : x8_;
		double x6_adj = dy1 > 0 ? x4 : x1;
		x6 = !(neg > 0) ? x4 : x6_adj;
		double x9_ = dx1 > 0 ? x1 : width;
		x9 = neg > 0 ? width : x9_;
		double x7_ = dy1 > 0 ? x1 : x4;
		x7 = !(neg > 0) ? x4 : x7_;
		double y8_ = dx1 > 0 ? y2 : y1;
		y8 = neg > 0 ? y2 : y8_;
		double y5_ = dy1 > 0 ? 0 : y1;
		y5 = !(neg > 0) ? 0 : y5_;
		double y9_ = dx1 > 0 ? y1 : y2;
		y9 = neg > 0 ? y2 : y9_;
		double y7_ = dy1 > 0 ? y1 : height;
		y7 = !(neg > 0) ? height : y7_;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List getCommands() {
		List cmds = new ArrayList();
		Path2 allPath = new Path2();
		// top
		allPath.addCommand(new MoveTo(0, 0));
		allPath.addCommand(new LineTo(x4, 0));
		allPath.addCommand(new LineTo(x6, y5));
		allPath.addCommand(new LineTo(x5, 0));
		allPath.addCommand(new LineTo(width, 0));
		// right
		allPath.addCommand(new LineTo(width, y2));
		allPath.addCommand(new LineTo(x9, y9));
		allPath.addCommand(new LineTo(width, y3));
		allPath.addCommand(new LineTo(width, height));
		// bottom
		allPath.addCommand(new LineTo(x5, height));
		allPath.addCommand(new LineTo(x7, y7));
		allPath.addCommand(new LineTo(x4, height));
		allPath.addCommand(new LineTo(0, height));
		// left
		allPath.addCommand(new LineTo(0, y3));
		allPath.addCommand(new LineTo(x8, y8));
		allPath.addCommand(new LineTo(0, y2));
		allPath.addCommand(new ClosePath());

		cmds.add(allPath);
		return cmds;
	}
}
