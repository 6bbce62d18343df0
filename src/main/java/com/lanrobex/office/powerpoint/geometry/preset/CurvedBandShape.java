/*
 * Computes a curved band whose arcs use width and arcRadius as radii, sized by three adjustments
 * in 100000ths of the shorter side. onSizeChanged clamps adjust2 to a height-based cap, clamps
 * adjust1 to that clamped adjust2, clamps adjust3 to a cap derived from the arc, and stores
 * coordinates and angles in fields that getCommands reads, so it must follow every size change.
 * getCommands returns three Path2 objects: an unstroked fill, an unstroked region filled with
 * FillMode.DarkenLess, and an unfilled outline. Angles are in 60000ths of a degree.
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

public class CurvedBandShape extends Geometry {

	/**
	 * Defaults; the clamping in onSizeChanged never writes back to these fields.
	 */
	private double adjust1 = 25000;
	private double adjust2 = 50000;
	private double adjust3 = 25000;

	private double cornerRadius;
	private double insetX;
	private double innerTopY;
	private double bottomY;
	private double arcRadius;
	private double angleOffset;
	private double innerBottomY;
	private double topArcY;
	private double arcEndY;
	private double startAngleA;
	private double endAngleA;
	private double startAngleB;
	private double midX;
	private double halfWidth;
	private double maxAdjust2;
	private double clampedAdjust2;
	private double maxAdjust3;
	private double endAngleB;
	private double endAngleC;

	public CurvedBandShape() {
		super();
	}

	public CurvedBandShape(double adjust1, double adjust2, double adjust3) {
		super();
		this.adjust1 = adjust1;
		this.adjust2 = adjust2;
		this.adjust3 = adjust3;
	}

	/**
	 * Missing or null keys keep the defaults; a non-Double value fails at the cast with
	 * ClassCastException.
	 */
	public CurvedBandShape(Map adj) {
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
		// The cap scales with height: width 100 and height 200 give 50000*200/100 = 100000.
		maxAdjust2 = 50000 * height / Math.min(width, height);
		clampedAdjust2 = adjust2 < 0 ? 0 : adjust2 > maxAdjust2 ? maxAdjust2 : adjust2;/*
																							 * 填充处理Adjust2的溢出值,同下
																							 */
		cornerRadius = (adjust1 < 0 ? 0 : adjust1 > clampedAdjust2 ? clampedAdjust2 : adjust1)
				* Math.min(width, height) / 100000;
		// cornerRadius comes from adjust1 clamped to [0, clampedAdjust2], so it never exceeds
		// band2 and headInset below is never negative.
		double band2 = Math.min(width, height) * clampedAdjust2 / 100000;
		double quarterBands = (cornerRadius + band2) / 4;
		// With width 100, height 200 and the defaults, cornerRadius = 25 and band2 = 50, so
		// quarterBands = 18.75 and arcRadius = 81.25.
		arcRadius = height / 2 + 0 - quarterBands;
		double diameter = arcRadius * 2 / 1;
		// Takes the leg sqrt(diameter² - cornerRadius²) and rescales it by width/diameter; here
		// about 98.8, capping adjust3 near 98800.
		double arcWidth = Math.sqrt(diameter * diameter / 1 + 0 - cornerRadius * cornerRadius / 1) * width
				/ diameter;
		maxAdjust3 = 100000 * arcWidth / Math.min(width, height);
		double tailWidth = (adjust3 < 0 ? 0 : adjust3 > maxAdjust3 ? maxAdjust3 : adjust3)
				* Math.min(width, height) / 100000;
		double lowerArcY = arcRadius + cornerRadius - 0;
		// With tailWidth 25 this is sqrt(10000 - 625)*81.25/100, about 78.7; a tailWidth of zero
		// makes it equal arcRadius.
		double arcSpan = Math.sqrt(width * width / 1 + 0 - tailWidth * tailWidth / 1) * arcRadius / width;
		topArcY = arcRadius + arcSpan - 0;
		arcEndY = lowerArcY + arcSpan - 0;
		double headInset = (0 + band2 - cornerRadius) * 1 / 2;
		innerTopY = topArcY + 0 - headInset;
		innerBottomY = headInset + arcEndY - 0;
		bottomY = height + 0 - band2 * 1 / 2;
		insetX = width + 0 - tailWidth;
		// startAngleA is the negative of this angle and endAngleA is 180 degrees minus it.
		angleOffset = Math.toDegrees(Math.atan2(arcSpan, tailWidth)) * 60000;
		endAngleA = 10800000 - angleOffset;
		startAngleA = 0 - angleOffset;
		double shapeWidth = width;
		midX = (arcRadius + lowerArcY) / 2;
		halfWidth = cornerRadius * 1 / 2;
		// innerAngle, from half of cornerRadius against arcWidth, offsets the second path's angles
		// from 90 and 180 degrees.
		double innerAngle = 60000 * Math.toDegrees(Math.atan2(halfWidth, arcWidth));
		startAngleB = 0 + innerAngle - 5400000;
		endAngleB = 5400000 + innerAngle - 0;
		endAngleC = 10800000 - innerAngle;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List getCommands() {
		List<Path2> paths = new ArrayList<Path2>();
		Path2 path;

		// First path starts on the left edge at y = arcRadius, runs an arc to the points at insetX
		// and the right edge, then arcs back and closes.
		path = new Path2();
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveTo(0, arcRadius));
		path.addCommand(new ArcToCommand(width, arcRadius, 10800000, startAngleA));
		path.addCommand(new LineTo(insetX, innerTopY));
		path.addCommand(new LineTo(width, bottomY));
		path.addCommand(new LineTo(insetX, innerBottomY));
		path.addCommand(new LineTo(insetX, arcEndY));
		path.addCommand(new ArcToCommand(width, arcRadius, endAngleA, angleOffset));
		path.addCommand(new ClosePath());
		paths.add(path);

		// Second path starts on the right edge at y = cornerRadius and joins two arcs before
		// closing.
		path = new Path2();
		path.setExtrusionOk(false);
		path.setFill(FillMode.DarkenLess);
		path.setStroke(false);
		path.addCommand(new MoveTo(width, cornerRadius));
		path.addCommand(new ArcToCommand(width, arcRadius, 16200000, startAngleB));
		path.addCommand(new ArcToCommand(width, arcRadius, endAngleC, endAngleB));
		path.addCommand(new ClosePath());
		paths.add(path);

		// Third path repeats the first path's edges, then continues from (0, arcRadius) through
		// two more arcs and stays open.
		path = new Path2();
		path.setExtrusionOk(false);
		path.setFill(FillMode.None);
		path.addCommand(new MoveTo(0, arcRadius));
		path.addCommand(new ArcToCommand(width, arcRadius, 10800000, startAngleA));
		path.addCommand(new LineTo(insetX, innerTopY));
		path.addCommand(new LineTo(width, bottomY));
		path.addCommand(new LineTo(insetX, innerBottomY));
		path.addCommand(new LineTo(insetX, arcEndY));
		path.addCommand(new ArcToCommand(width, arcRadius, endAngleA, angleOffset));
		path.addCommand(new LineTo(0, arcRadius));
		path.addCommand(new ArcToCommand(width, arcRadius, 10800000, 5400000));
		path.addCommand(new LineTo(width, cornerRadius));
		path.addCommand(new ArcToCommand(width, arcRadius, 16200000, startAngleB));
		paths.add(path);

		return paths;
	}
}
