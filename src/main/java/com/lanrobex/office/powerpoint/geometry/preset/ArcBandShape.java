/*
 * Builds a band figure from three adjustments measured in 100000ths of the shorter of width and
 * height. onSizeChanged clamps the adjustments and stores every coordinate and angle in fields;
 * getCommands only reads those fields, so it must run after onSizeChanged for the current size.
 * getCommands returns three Path2 objects: an unstroked fill, an unstroked region filled with
 * FillMode.DarkenLess, and an unfilled outline. Arc angles are in 60000ths of a degree, so
 * 16200000 is 270 degrees.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArcBandShape extends Geometry {

	/**
	 * Defaults for the adjustments; onSizeChanged clamps local copies, so out-of-range values stay
	 * stored here unchanged.
	 */
	private double adjust1 = 25000;
	private double adjust2 = 50000;
	private double adjust3 = 25000;

	private double innerLeftX;
	private double innerRightX;
	private double lowerY;
	private double maxAdjust3;
	private double rightX;
	private double bottomArcY;
	private double leftArcX;
	private double arcRadius;
	private double topArcX;
	private double outerRightX;
	private double angleOffset;
	private double negAngle;
	private double startAngle;
	private double halfInset;
	private double midX;
	private double endAngleA;
	private double startAngleB;
	private double endAngleB;
	private double maxAdjust2;

	public ArcBandShape() {
		super();
	}

	public ArcBandShape(double adjust1, double adjust2, double adjust3) {
		super();
		this.adjust1 = adjust1;
		this.adjust2 = adjust2;
		this.adjust3 = adjust3;
	}

	/**
	 * Reads keys adj1 to adj3; a missing or null entry keeps its default, and a value that is not
	 * a Double throws ClassCastException at the cast.
	 */
	public ArcBandShape(Map adj) {
		super();
		Double d = (Double) adj.get("adj1");
		if (d != null) {
			adjust1 = d;
		}
		d = (Double) adj.get("adj2");
		if (d != null) {
			adjust2 = d;
		}
		d = (Double) adj.get("adj3");
		if (d != null) {
			adjust3 = d;
		}
	}

	@Override
	public final void onSizeChanged() {
		// The cap on adjust2 grows with the aspect ratio: width 200 and height 100 give
		// 50000*200/100 = 100000, so the default 50000 passes unchanged.
		maxAdjust2 = 50000 * width / Math.min(width, height);
		double a2 = adjust2 < 0 ? 0 : adjust2 > maxAdjust2 ? maxAdjust2 : adjust2;/*
																					 * 填充处理溢出
																					 * 的值,同下
																					 */
		double band1 = (adjust1 < 0 ? 0 : adjust1 > 100000 ? 100000 : adjust1)
				* Math.min(width, height) / 100000;
		double band2 = a2 * Math.min(width, height) / 100000;
		// Continuing that example, band1 = 25000*100/100000 = 25 and band2 = 50, so arcRadius =
		// 100 - 75/4 = 81.25.
		arcRadius = width / 2 + 0 - (band1 + band2) / 4;
		double diameter = arcRadius * 2 / 1;
		// Takes the leg sqrt(diameter² - band1²) and rescales it by height/diameter; here
		// sqrt(162.5² - 25²)*100/162.5 is about 98.8, which caps adjust3 near 98800.
		double arcHeight = Math.sqrt(diameter * diameter / 1 + 0 - band1 * band1 / 1) * height / diameter;
		maxAdjust3 = 100000 * arcHeight / Math.min(width, height);
		double a3 = adjust3 < 0 ? 0 : adjust3 > maxAdjust3 ? maxAdjust3 : adjust3;
		double tailHeight = Math.min(width, height) * a3 / 100000;
		leftArcX = arcRadius + band1 - 0;
		// arcSpan shrinks as tailHeight grows and equals arcRadius when tailHeight is zero.
		double arcSpan = Math.sqrt(height * height / 1 + 0 - tailHeight * tailHeight / 1) * arcRadius / height;
		topArcX = arcRadius + arcSpan - 0;
		outerRightX = leftArcX + arcSpan - 0;
		double headInset = (0 + band2 - band1) * 1 / 2;
		innerLeftX = topArcX + 0 - headInset;
		innerRightX = headInset + outerRightX - 0;
		rightX = width + 0 - band2 * 1 / 2;
		bottomArcY = height + 0 - tailHeight;
		// Radians from atan2 become degrees, then 60000ths of a degree; negAngle sweeps the same
		// angle the other way.
		angleOffset = 60000 * Math.toDegrees(Math.atan2(arcSpan, tailHeight));
		negAngle = 0 - angleOffset;
		lowerY = height + 0 - arcHeight;
		midX = (arcRadius + leftArcX) / 2;
		halfInset = 1 * band1 / 2;
		// innerAngle, from half of band1 against arcHeight, shifts the remaining angles off 270
		// and 90 degrees.
		double innerAngle = 60000 * Math.toDegrees(Math.atan2(halfInset, arcHeight));
		startAngle = 16200000 + angleOffset - 0;
		endAngleA = 16200000 - innerAngle;
		startAngleB = 0 + innerAngle - 5400000;
		endAngleB = innerAngle + 5400000 - 0;
	}

	@Override
	public final Rect2 getPath() {
		// Bounds span the full size, with width and height truncated to int.
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List getCommands() {
		List<Path2> paths = new ArrayList<Path2>();
		Path2 path;

		path = new Path2();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveTo(rightX, height));
		path.addCommand(new LineTo(innerLeftX, bottomArcY));
		path.addCommand(new LineTo(topArcX, bottomArcY));
		path.addCommand(new ArcToCommand(arcRadius, height, startAngle, negAngle));
		path.addCommand(new LineTo(leftArcX, 0));
		path.addCommand(new ArcToCommand(arcRadius, height, 16200000, angleOffset));
		path.addCommand(new LineTo(innerRightX, bottomArcY));
		path.addCommand(new ClosePath());
		paths.add(path);

		// Second path runs from (midX, lowerY) to the bottom-left corner and back along two arcs.
		path = new Path2();
		path.setExtrusionOk(false);
		path.setFill(FillMode.DarkenLess);
		path.setStroke(false);
		path.addCommand(new MoveTo(midX, lowerY));
		path.addCommand(new ArcToCommand(arcRadius, height, endAngleA, startAngleB));
		path.addCommand(new LineTo(0, height));
		path.addCommand(new ArcToCommand(arcRadius, height, 10800000, endAngleB));
		path.addCommand(new ClosePath());
		paths.add(path);

		// Third path has fill off and stroke left enabled; it redraws the edges of both fills as
		// one open line ending on the startAngle arc, with no ClosePath.
		path = new Path2();
		path.setExtrusionOk(false);
		path.setFill(FillMode.None);
		path.addCommand(new MoveTo(midX, lowerY));
		path.addCommand(new ArcToCommand(arcRadius, height, endAngleA, startAngleB));
		path.addCommand(new LineTo(0, height));
		path.addCommand(new ArcToCommand(arcRadius, height, 10800000, 5400000));
		path.addCommand(new LineTo(leftArcX, 0));
		path.addCommand(new ArcToCommand(arcRadius, height, 16200000, angleOffset));
		path.addCommand(new LineTo(innerRightX, bottomArcY));
		path.addCommand(new LineTo(rightX, height));
		path.addCommand(new LineTo(innerLeftX, bottomArcY));
		path.addCommand(new LineTo(topArcX, bottomArcY));
		path.addCommand(new ArcToCommand(arcRadius, height, startAngle, negAngle));
		paths.add(path);

		return paths;
	}

}
