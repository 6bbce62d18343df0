/*
 * Draws an ellipse outline with a pointer: a line runs from a point set by two adjust values to
 * the ellipse, then an arc sweeps around and the path closes. This leaves a 22 degree gap centred
 * on the point's direction. onSizeChanged computes the point, the arc start, the sweep and a text
 * box from the current size. getCommands and getPath only read these fields.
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

public class Pie2 extends Geometry {

	private double adj1 = -20833.0;

	private double adj2 = 62500.0;

	private double midX;

	private double midY;

	private double left;

	private double top;

	private double bottom;

	private double right;

	private double pointerAngle;

	private double s3;

	private double s4;

	private double endAngle;

	private double sweep;

	public Pie2() {
	}

	public Pie2(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Pie2(Map adj) {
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
		double dx = (width * adj1) / 100000;
		double dy = (height * adj2) / 100000;
		midX = (width / 2) + dx - 0;
		midY = (height / 2) + dy - 0;
		// Scaling dx by height and dy by width gives the direction in a space where the ellipse is
		// a circle, so the angle matches the ellipse's own parameter.
		double sdx = (dx * height) / 1.0;
		// angles are in 60000ths of a degree
		pointerAngle = Math.toDegrees(Math.atan2((dy * width) / 1.0, sdx)) * 60000;
		// Start and end lie 660000 units, or 11 degrees, either side of the pointer angle.
		double stAng = pointerAngle + 660000 - 0;
		double enAng = pointerAngle + 0 - 660000;

		// first point of the ellipse
		double x2 = (width / 2) * Math.cos(Math.toRadians(stAng / 60000));
		double y3 = Math.sin(Math.toRadians(stAng / 60000)) * (height / 2);
		s3 = (width / 2) + x2 - 0;
		s4 = (height / 2) + y3 - 0;

		// second point of the ellipse
		double x3 = (width / 2) * Math.cos(Math.toRadians(enAng / 60000));
		double y4 = Math.sin(Math.toRadians(enAng / 60000)) * (height / 2);

		endAngle = Math.toDegrees(Math.atan2(y3, x2)) * 60000;
		double swAng = 60000 * Math.toDegrees(Math.atan2(y4, x3)) + 0 - endAngle;
		// A zero or negative sweep is raised by a full turn, 21600000. With width and height 100
		// and the defaults, the pointer angle is about 108.43 degrees, the start 119.43 and the
		// end 97.43. swAng is then -22 degrees, and the sweep becomes 338 degrees.
		sweep = !(swAng > 0) ? 21600000.0 + swAng - 0 : swAng;

		// The text box is the square that touches the ellipse at 45 degrees. For 100 by 100 it
		// runs from about 14.64 to 85.36 on each axis, which getPath truncates to 14 and 85.
		double stX = (width / 2) * Math.cos(Math.toRadians(45.0));
		double stY = (height / 2) * Math.sin(Math.toRadians(45.0));
		left = (width / 2) + 0 - stX;
		right = stX + (width / 2) - 0;
		top = (height / 2) + 0 - stY;
		bottom = (height / 2) + stY - 0;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) left, (int) top, (int) right, (int) bottom);
	}

	@Override
	public final List getCommands() {
		List cmds = new ArrayList();
		Path2 allPath = new Path2();
		// The radii passed to the arc are half the width and height, so the arc follows the
		// full-size ellipse from (s3, s4).
		allPath.addCommand(new MoveTo(midX, midY));
		allPath.addCommand(new LineTo(s3, s4));
		allPath.addCommand(new ArcToCommand(width / 2, height / 2, endAngle, sweep));
		allPath.addCommand(new ClosePath());
		cmds.add(allPath);
		return cmds;
	}
}
