/*
 * Builds a twelve-point star as one closed path of 24 vertices inside the shape's width and
 * height. A single adjustment sets how far the inner vertices sit from the center. onSizeChanged
 * computes every coordinate from that adjustment and the inherited width and height, and stores
 * them in fields. getPath and getCommands only read those fields, so onSizeChanged must run first.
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

public class Star12Geometry extends Geometry {
	/**
	 * Inner-vertex depth on a 0 to 50000 scale, clamped only in onSizeChanged, so 60000 acts as
	 * 50000 and a negative value acts as 0.
	 */
	private double adjustment = 37500;

	public Star12Geometry() {
	}

	public Star12Geometry(double adj) {
		this();
		adjustment = adj;
	}

	/**
	 * A missing "adj" keeps the default, and a non-Double value throws ClassCastException.
	 */
	public Star12Geometry(Map gdVariable) {
		this();
		Double adj = (Double) gdVariable.get("adj");
		if (adj != null) {
			adjustment = adj;
		}
	}

	private double innerBottomY;
	private double innerRightX1;
	private double innerBottomRightY;
	private double outerRightX;
	private double outerBottomY;
	private double innerLeftX1;
	private double innerBottomLeftY;
	private double outerLeftX1;
	private double outerLeftY1;
	private double outerRightX2;
	private double innerRightY2;
	private double outerLeftX2;
	private double outerLeftY2;
	private double outerLeftX3;
	private double innerBottomY2;
	private double outerRightX3;
	private double outerRightX4;
	private double outerRightY2;
	private double innerBottomY3;

	@Override
	public final void onSizeChanged() {
		double adj1 = adjustment;

		if (adj1 < 0) {
			adj1 = 0;
		} else if (adj1 > 50000) {
			adj1 = 50000;
		}

		double angle = 30;
		// The tips lie at 30 degree steps on the ellipse through the edge midpoints. For width 200
		// and height 100, xDistance ≈ 86.60 and yDistance ≈ 43.30, giving tips at x 13.40 and
		// 186.60 and at y 6.70 and 93.30. The quarter values width/4, 3*width/4, height/4 and
		// 3*height/4 are exact points on that same ellipse.
		double xDistance = (double) width / 2 * Math.cos(Math.toRadians(angle));
		double yDistance = (double) height / 2 * Math.sin(Math.toRadians(2 * angle));

		innerLeftX1 = (double) (0 + width / 2.0 - xDistance);
		outerRightX = (double) width * 3 / 4;
		innerRightX1 = (double) (0 - 0 + xDistance + width / 2.0);

		innerBottomLeftY = (double) (0 + height / 2.0 - yDistance);
		innerBottomRightY = (double) height * 3 / 4;
		outerBottomY = (double) (0 - 0 + yDistance + height / 2.0);

		// The inner vertices lie on a smaller ellipse at 15, 45 and 75 degrees from the
		// horizontal. With the default 37500 and the same size, radius = 75 and topTall = 37.5.
		// For example, outerLeftX1 ≈ 100 - 72.44 = 27.56 and innerBottomY2 ≈ 50 - 9.71 = 40.29.
		double radius = (double) width / 2 * adj1 / 50000;
		double topTall = (double) height / 2 * adj1 / 50000;

		double xDistancePart1 = (double) radius * Math.cos(Math.toRadians(15));
		double xDistancePart2 = (double) radius * Math.cos(Math.toRadians(45));
		double xDistancePart3 = (double) radius * Math.cos(Math.toRadians(75));
		double yDistancePart1 = (double) topTall * Math.sin(Math.toRadians(75));
		double yDistancePart2 = (double) topTall * Math.sin(Math.toRadians(45));
		double yDistancePart3 = (double) topTall * Math.sin(Math.toRadians(15));

		outerLeftX1 = (double) (0 + width / 2.0 - xDistancePart1);
		outerLeftX2 = (double) (0 + width / 2.0 - xDistancePart2);
		outerLeftX3 = (double) (0 + width / 2.0 - xDistancePart3);
		outerRightX4 = (double) (0 - 0 + xDistancePart3 + width / 2.0);
		outerRightX3 = (double) (0 - 0 + xDistancePart2 + width / 2.0);
		outerRightX2 = (double) (0 - 0 + xDistancePart1 + width / 2.0);
		outerLeftY1 = (double) (0 + height / 2.0 - yDistancePart1);
		outerLeftY2 = (double) (0 + height / 2.0 - yDistancePart2);
		innerBottomY2 = (double) (0 + height / 2.0 - yDistancePart3);
		outerRightY2 = (double) (0 - 0 + yDistancePart3 + height / 2.0);
		innerRightY2 = (double) (0 - 0 + yDistancePart2 + height / 2.0);
		innerBottomY3 = (double) (0 - 0 + yDistancePart1 + height / 2.0);

		// Not read by getPath or getCommands.
		innerBottomY = (double) (0 + height / 2.0 - topTall);
	}

	@Override
	public final Rect2 getPath() {
		// Built from the inner vertices at 45 degrees. The example gives 46, 23, 153, 76, because
		// the int casts drop the fractions of 46.97, 23.48, 153.03 and 76.52.
		return new Rect2((int) outerLeftX2, (int) outerLeftY2, (int) outerRightX3, (int) innerRightY2);
	}

	@Override
	public final List getCommands() {
		List commands = new ArrayList();

		Path2 path = new Path2();

		// Starts at the left tip and alternates tip and inner vertex through the top, right and
		// bottom tips. Whether a point is a tip or an inner vertex follows from its place in this
		// sequence, not from its field name.
		path.addCommand(new MoveTo((double) 0, (double) height / 2));

		path.addCommand(new LineTo((double) outerLeftX1, (double) innerBottomY2));
		path.addCommand(new LineTo((double) innerLeftX1, (double) height / 4));
		path.addCommand(new LineTo((double) outerLeftX2, (double) outerLeftY2));
		path.addCommand(new LineTo((double) width / 4, (double) innerBottomLeftY));
		path.addCommand(new LineTo((double) outerLeftX3, (double) outerLeftY1));
		path.addCommand(new LineTo((double) width / 2, 0));
		path.addCommand(new LineTo((double) outerRightX4, (double) outerLeftY1));

		path.addCommand(new LineTo((double) outerRightX, (double) innerBottomLeftY));
		path.addCommand(new LineTo((double) outerRightX3, (double) outerLeftY2));
		path.addCommand(new LineTo((double) innerRightX1, (double) height / 4));
		path.addCommand(new LineTo((double) outerRightX2, (double) innerBottomY2));
		path.addCommand(new LineTo((double) width, (double) height / 2));
		path.addCommand(new LineTo((double) outerRightX2, (double) outerRightY2));
		path.addCommand(new LineTo((double) innerRightX1, (double) innerBottomRightY));
		path.addCommand(new LineTo((double) outerRightX3, (double) innerRightY2));
		path.addCommand(new LineTo((double) outerRightX, (double) outerBottomY));
		path.addCommand(new LineTo((double) outerRightX4, (double) innerBottomY3));
		path.addCommand(new LineTo((double) width / 2, (double) height));

		path.addCommand(new LineTo((double) outerLeftX3, (double) innerBottomY3));
		path.addCommand(new LineTo((double) width / 4, (double) outerBottomY));
		path.addCommand(new LineTo((double) outerLeftX2, (double) innerRightY2));
		path.addCommand(new LineTo((double) innerLeftX1, (double) innerBottomRightY));
		path.addCommand(new LineTo((double) outerLeftX1, (double) outerRightY2));

		// Joins the last inner vertex, at about (27.56, 59.71) in the example, back to the left
		// tip at (0, height/2).
		path.addCommand(new ClosePath());

		commands.add(path);

		return commands;
	}
}
