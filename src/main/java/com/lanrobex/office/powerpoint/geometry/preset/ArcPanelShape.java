/*
 * Draws an inverted U-shaped band whose right leg ends in a downward arrowhead, sized from the
 * inherited width and height and five adjust values. onSizeChanged clamps the adjusts in
 * dependency order and stores each derived coordinate in a field. getCommands replays those fields
 * as one closed path of lines and quarter arcs, and getPath reports the frame. onSizeChanged must
 * therefore run after any size or adjust change and before either getter, or both read stale or
 * zero coordinates.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArcPanelShape extends Geometry {

	/**
	 * Adjusts are in 1/100000 of the shorter side, except adjust5, which scales height; these
	 * defaults stay when no value is given.
	 */
	private double adjust1 = 25000;
	private double adjust2 = 25000;
	private double adjust3 = 25000;
	private double adjust4 = 43750;
	private double adjust5 = 75000;

	private double offsetX;
	private double halfOffset;
	private double rightX;
	private double rightInnerX;
	private double rightEdgeX;
	private double innerArcX;
	private double arcEndX;
	private double arcTopY;
	private double arcRadius;
	private double innerArcY;
	private double arcCenterY;
	private double bottomY;
	private double bottomInnerY;

	/**
	 * Clamp limits, recomputed by onSizeChanged; each depends on adjusts clamped before it.
	 */
	private double maxAdjust1;
	private double maxAdjust3;
	private double maxAdjust4;
	private double minAdjust5;

	public ArcPanelShape() {
	}

	public ArcPanelShape(double adjust1, double adjust2, double adjust3, double adjust4, double adjust5) {
		this();
		this.adjust1 = adjust1;
		this.adjust2 = adjust2;
		this.adjust3 = adjust3;
		this.adjust4 = adjust4;
		this.adjust5 = adjust5;
	}

	/**
	 * Keys adj1 to adj5 each override one default when present, absent keys keep it, and a value
	 * that is not a Double throws ClassCastException.
	 */
	public ArcPanelShape(Map adjusts) {
		this();
		Double adj = (Double) adjusts.get("adj1");
		if (adj != null) {
			adjust1 = adj;
		}
		adj = (Double) adjusts.get("adj2");
		if (adj != null) {
			adjust2 = adj;
		}
		adj = (Double) adjusts.get("adj3");
		if (adj != null) {
			adjust3 = adj;
		}
		adj = (Double) adjusts.get("adj4");
		if (adj != null) {
			adjust4 = adj;
		}
		adj = (Double) adjusts.get("adj5");
		if (adj != null) {
			adjust5 = adj;
		}
	}

	@Override
	public final void onSizeChanged() {
		// Order matters: adjust2 bounds adjust1, adjust1 bounds adjust3, and both set the floor
		// for adjust5. With width 200, height 100 and defaults, this gives max1 50000, adjust1
		// 25000, max3 75000, adjust3 25000, min5 50000 and adjust5 75000.
		double preAdjust2 = adjust2 < 0 ? 0 : (adjust2 > 25000 ? 25000 : adjust2);
		maxAdjust1 = 2 * preAdjust2 / 1;
		double preAdjust1 = adjust1 < 0 ? 0 : (adjust1 > maxAdjust1 ? maxAdjust1 : adjust1);
		maxAdjust3 = (100000 - Math.min(width, height) * preAdjust1 / height) * height / Math.min(width, height);
		double preAdjust3 = adjust3 < 0 ? 0 : (adjust3 > maxAdjust3 ? maxAdjust3 : adjust3);
		minAdjust5 = ((preAdjust3 + preAdjust1) - 0) * Math.min(width, height) / height;
		double preAdjust5 = adjust5 < minAdjust5 ? minAdjust5 : (adjust5 > 100000 ? 100000 : adjust5);

		// offsetX is the band thickness and arcStartX half the arrowhead width: 25 each in the
		// example, so halfOffset and arcX are both 12.5.
		offsetX = Math.min(width, height) * preAdjust1 / 100000;
		double arcStartX = Math.min(width, height) * preAdjust2 / 100000;

		halfOffset = offsetX * 1 / 2;

		double arcX = 0 + arcStartX - halfOffset;
		// bottomY is the arrow tip and bottomInnerY the base of the head: 75 and 50 in the
		// example.
		bottomY = height * preAdjust5 / 100000;
		double bottomInnerOffset = Math.min(width, height) * preAdjust3 / 100000;

		bottomInnerY = bottomY + 0 - bottomInnerOffset;

		// rightEdgeX is the outer edge of the right leg, 187.5 here, which puts that leg's centre
		// on the arrowhead axis at rightX.
		rightEdgeX = width + 0 - arcX;

		// Caps the outer corner radius so both top arcs fit across the band and above the head.
		// Here min(93.75, 50) gives max4 50000, which keeps 43750 and a radius arcTopY of 43.75.
		maxAdjust4 = Math.min(rightEdgeX * 1 / 2, bottomInnerY) * 100000 / Math.min(width, height);
		double preAdjust4 = adjust4 < 0 ? 0 : (adjust4 > maxAdjust4 ? maxAdjust4 : adjust4);
		arcTopY = Math.min(width, height) * preAdjust4 / 100000;

		// The inner radius is the outer one less the thickness, floored at zero so a thick band
		// never gets a negative radius: 18.75 here.
		arcRadius = Math.max(arcTopY + 0 - offsetX, 0);

		innerArcY = offsetX + arcRadius - 0;
		// The head spans rightInnerX to width around rightX, and innerArcX is the inner edge of
		// the right leg: 150, 175 and 162.5 in the example.
		rightX = width + 0 - arcStartX;

		rightInnerX = rightX + 0 - arcStartX;

		innerArcX = rightInnerX + arcX - 0;

		// arcEndX is where the flat top meets the right outer arc, 143.75 here.
		arcEndX = rightEdgeX + 0 - arcTopY;
		// unused
		double unusedInnerArcX = innerArcX;
		double unusedArcRadius = arcRadius;
		arcCenterY = (innerArcX + offsetX) / 2;
	}
	
	@Override
	public final Rect2 getPath() {
		// Reports the whole frame, truncated to int.
		return new Rect2(0, 0, (int)width, (int)height);
	}

	@Override
	public final List getCommands() {
		// Traces the outer edge clockwise from the bottom-left and round the arrowhead, then
		// returns along the inner edge with negative sweeps. Angles are 60000ths of a degree, as
		// in DrawingML.
		List commands = new ArrayList();
		Path2 subPath0 = new Path2();
		subPath0.addCommand(new MoveTo(0, height));
		subPath0.addCommand(new LineTo(0, arcTopY));
		subPath0.addCommand(new ArcToCommand(arcTopY, arcTopY, (double) 180 * 60000, (double) 90 * 60000));
		subPath0.addCommand(new LineTo(arcEndX, 0));
		subPath0.addCommand(new ArcToCommand(arcTopY, arcTopY, (double) 270 * 60000, (double) 90 * 60000));
		subPath0.addCommand(new LineTo(rightEdgeX, bottomInnerY));
		subPath0.addCommand(new LineTo(width, bottomInnerY));
		subPath0.addCommand(new LineTo(rightX, bottomY));
		subPath0.addCommand(new LineTo(rightInnerX, bottomInnerY));
		subPath0.addCommand(new LineTo(innerArcX, bottomInnerY));
		subPath0.addCommand(new LineTo(innerArcX, innerArcY));
		subPath0.addCommand(new ArcToCommand(arcRadius, arcRadius, (double) 0 * 60000, (double) (-90) * 60000));
		// innerArcY also serves as an x value here, because offsetX plus the inner radius is the
		// same distance on both axes.
		subPath0.addCommand(new LineTo(innerArcY, offsetX));
		subPath0.addCommand(new ArcToCommand(arcRadius, arcRadius, (double) 270 * 60000, (double) (-90) * 60000));
		subPath0.addCommand(new LineTo(offsetX, height));
		subPath0.addCommand(new ClosePath());

		commands.add(subPath0);
		return commands;
	}
}
