/*
 * Builds the outline of a ten-point star as one closed path sized to the shape's width and height.
 * The constructors set two tuning values. onSizeChanged turns those values and the inherited width
 * and height into vertex coordinates and stores them in fields. getPath and getCommands only read
 * those fields, so onSizeChanged has to run after the size is set and before either of them, or
 * every vertex reads as 0.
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

public class Star10Geometry extends Geometry {
	/**
	 * Sets how deep the inner vertices reach, on a 0 to 50000 scale. It is clamped only inside
	 * onSizeChanged: 0 puts every inner vertex on the center, and 50000 puts them on the same
	 * ellipse as the tips.
	 */
	private double adjustment = 42533;
	/**
	 * Scales only the horizontal radius, per 100000, and is used unclamped.
	 */
	private double heightFactor = 105146;

	public Star10Geometry() {
	}

	public Star10Geometry(double adjust, double hf) {
		this();
		adjustment = adjust;
		heightFactor = hf;
	}

	/**
	 * A missing key keeps the default, and a stored value that is not a Double throws
	 * ClassCastException.
	 */
	public Star10Geometry(Map gdVariable) {
		this();
		Double adj = (Double) gdVariable.get("adj");
		if (adj != null) {
			adjustment = adj;
		}
		Double hf = (Double) gdVariable.get("hf");
		if (hf != null) {
			heightFactor = hf;
		}
	}

	private double outerRightX1;
	private double innerRightTopY;
	private double innerRightBottomY;
	private double outerRightBottomY;
	private double outerRightX2;
	private double outerLeftY2;
	private double outerLeftX2;
	private double innerLeftX1;
	private double innerLeftY1;
	private double innerRightX1;
	private double innerBottomY1;
	private double outerLeftX1;
	private double innerLeftX2;
	private double innerLeftY2;
	private double innerRightX2;
	private double innerTopX;
	private double innerBottomY2;
	private double innerTopY;
	private double innerLeftTopX;

	@Override
	public final void onSizeChanged() {
		double adj1 = adjustment;

		if (adj1 < 0) {
			adj1 = 0;
		} else if (adj1 > 50000) {
			adj1 = 50000;
		}

		// Example with width 200, height 100 and the defaults: xRadius = 100 * 105146 / 100000 =
		// 105.146, so xDistanceTop1 ≈ 100.0 and xDistanceTop2 ≈ 61.8. That puts the tips at x ≈ 0,
		// 38.2, 161.8 and 200.
		double xRadius = (double) width / 2;
		xRadius *= (double) heightFactor;
		xRadius /= 100000;

		// 外顶点的水平偏移
		double xDistanceTop1 = (double) (xRadius * 95106 / 100000);
		double xDistanceTop2 = (double) (xRadius * 58779 / 100000);

		outerLeftX1 = (double) (0 + width / 2.0 - xDistanceTop1);
		outerLeftX2 = (double) (0 + width / 2.0 - xDistanceTop2);
		outerRightX2 = (double) (0 - 0 + xDistanceTop2 + width / 2.0);
		outerRightX1 = (double) (0 - 0 + xDistanceTop1 + width / 2.0);

		// 外顶点的垂直偏移
		double topY = (double) height / 2;
		// With height 100, topY = 40.451 and topY2 = 15.451, which puts the tips at y 9.549,
		// 34.549, 65.451 and 90.451.
		topY *= 80902;
		topY /= 100000;

		double topY2 = (double) height / 2;
		topY2 *= 30902;
		topY2 /= 100000;
		outerLeftY2 = (double) (0 + height / 2.0 - topY);
		innerRightTopY = (double) (0 + height / 2.0 - topY2);
		innerRightBottomY = (double) (0 - 0 + topY2 + height / 2.0);
		outerRightBottomY = (double) (0 - 0 + topY + height / 2.0);

		// With the default adjustment, radius = 105.146 * 42533 / 50000 ≈ 89.44 and topTall =
		// 42.533.
		double radius = (double) xRadius;
		radius *= adj1;
		radius /= 50000;

		double topTall = (double) height / 2;
		topTall *= adj1;
		topTall /= 50000;

		// 内顶点的水平偏移
		double topPointX1 = (double) (radius * 80902 / 100000);
		double topPointX2 = (double) (radius * 30902 / 100000);

		// 内顶点的垂直偏移
		double bottomPointX1 = (double) (topTall * 95106 / 100000);
		double bottomPointX2 = (double) (topTall * 58779 / 100000);

		innerTopX = (double) (0 + width / 2.0 - radius);

		innerLeftX1 = (double) (0 + width / 2.0 - topPointX1);
		innerLeftX2 = (double) (0 + width / 2.0 - topPointX2);
		innerRightX2 = (double) (0 - 0 + topPointX2 + width / 2.0);
		innerRightX1 = (double) (0 - 0 + topPointX1 + width / 2.0);

		innerLeftTopX = (double) (0 - 0 + radius + width / 2.0);

		// The example gives inner y values of about 9.55, 25.0, 75.0 and 90.45. innerTopY is not
		// read by getPath or getCommands.
		innerBottomY1 = (double) (0 + height / 2.0 - bottomPointX1);
		innerLeftY1 = (double) (0 + height / 2.0 - bottomPointX2);
		innerLeftY2 = (double) (0 - 0 + bottomPointX2 + height / 2.0);
		innerBottomY2 = (double) (0 - 0 + bottomPointX1 + height / 2.0);
		innerTopY = (double) (0 + height / 2.0 - topTall);
	}

	@Override
	public final Rect2 getPath() {
		// The example gives 27, 24, 172, 75: innerLeftY1 is 24.9995, and its int cast truncates it
		// to 24.
		return new Rect2((int) innerLeftX1, (int) innerLeftY1, (int) innerRightX1, (int) innerLeftY2);
	}

	@Override
	public final List getCommands() {
		List commands = new ArrayList();

		Path2 path = new Path2();

		// Alternates outer tip and inner vertex for twenty points, starting at the upper-left tip.
		// The top and bottom tips are (width/2, 0) and (width/2, height). A point's role follows
		// from its place in this sequence, not from its field name.
		path.addCommand(new MoveTo((double) outerLeftX1, (double) innerRightTopY));

		path.addCommand(new LineTo((double) innerLeftX1, (double) innerLeftY1));
		path.addCommand(new LineTo((double) outerLeftX2, (double) outerLeftY2));
		path.addCommand(new LineTo((double) innerLeftX2, (double) innerBottomY1));
		path.addCommand(new LineTo((double) width / 2, (double) 0));
		path.addCommand(new LineTo((double) innerRightX2, (double) innerBottomY1));
		path.addCommand(new LineTo((double) outerRightX2, (double) outerLeftY2));
		path.addCommand(new LineTo((double) innerRightX1, (double) innerLeftY1));
		path.addCommand(new LineTo((double) outerRightX1, (double) innerRightTopY));
		path.addCommand(new LineTo((double) innerLeftTopX, (double) height / 2));
		path.addCommand(new LineTo((double) outerRightX1, (double) innerRightBottomY));
		path.addCommand(new LineTo((double) innerRightX1, (double) innerLeftY2));
		path.addCommand(new LineTo((double) outerRightX2, (double) outerRightBottomY));
		path.addCommand(new LineTo((double) innerRightX2, (double) innerBottomY2));
		path.addCommand(new LineTo((double) width / 2, (double) height));
		path.addCommand(new LineTo((double) innerLeftX2, (double) innerBottomY2));
		path.addCommand(new LineTo((double) outerLeftX2, (double) outerRightBottomY));
		path.addCommand(new LineTo((double) innerLeftX1, (double) innerLeftY2));
		path.addCommand(new LineTo((double) outerLeftX1, (double) innerRightBottomY));
		path.addCommand(new LineTo((double) innerTopX, (double) height / 2));
		path.addCommand(new ClosePath());

		commands.add(path);

		return commands;
	}
}
