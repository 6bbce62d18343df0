/*
 * Builds one closed outline: an elliptical body with nine trapezoid teeth centred every 40
 * degrees, running from 310 degrees clockwise on screen round to 270 degrees at the top.
 * onSizeChanged must run once width and height are set. It pins the two adjust values and works
 * out, for each tooth, its two base points on the ellipse, its two tip points, and the elliptical
 * arcs between teeth, storing them in fields. getCommands only reads those fields to emit one path
 * of line and arc commands. getPath reports four truncated coordinates taken from the same fields,
 * and teeth 5 to 8 are mirrored copies of teeth 4 to 1.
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

/**
 * Every coordinate field is written by onSizeChanged and read by getCommands or getPath; before
 * the first onSizeChanged call they all hold 0.0, so every point would be the origin.
 */
public class BlockArcGeometry extends Geometry {
	private double tooth1TipAX;
	private double tooth1TipAY;
	private double tooth1TipBX;
	private double tooth1TipBY;
	private double radiusX;
	private double radiusY;
	private double arc1Start;
	private double arc1Swing;
	private double tooth2TipAX;
	private double tooth2TipAY;
	private double tooth2TipBX;
	private double tooth2TipBY;
	private double tooth2EndX;
	private double tooth2EndY;
	private double arc2Start;
	private double arc2Swing;
	private double tooth3TipAX;
	private double tooth3TipAY;
	private double tooth3TipBX;
	private double tooth3TipBY;
	private double tooth3EndX;
	private double arc3Start;
	private double arc3Swing;
	private double tooth4TipAX;
	private double tooth4TipAY;
	private double tooth4TipBX;
	private double tooth9TipBX;
	private double arc9Start;
	private double tooth4TipBY;
	private double tooth4EndX;
	private double tooth4EndY;
	private double arc4Start;
	private double arc4Swing;
	private double tooth5TipAX;
	private double tooth5TipBX;
	private double tooth5EndX;
	private double tooth4StartY;
	private double arc5Start;
	private double tooth6TipAX;
	private double tooth6TipBX;
	private double tooth6EndX;
	private double tooth3StartY;
	private double arc6Start;
	private double tooth7TipAX;
	private double tooth7TipBX;
	private double tooth7EndX;
	private double tooth2StartY;
	private double arc7Start;
	private double tooth8TipAX;
	private double tooth8TipBX;
	private double tooth8EndX;
	private double arc8Start;
	private double arc8Swing;
	private double tooth9TipAX;
	private double tooth9EndX;
	private double tooth9EndY;
	private double tooth9StartX;
	private double midX1;
	private double midY1;
	private double midX2;
	private double midY2;
	private double midX3;
	private double midY3;
	private double midX4;
	private double midY4;
	private double scaleX4;
	private double scaleX3;
	private double scaleX2;
	private double scaleX1;
	private double tooth9TipY;
	private double tooth8StartX;
	private double tooth1EndY;
	private double tooth1EndX;
	private double tooth3EndY;
	private double tooth1StartX;
	private double tooth1StartY;
	/**
	 * Tooth height in 1/100000 of the shorter side; the default gives 10 for a 200 by 100 shape.
	 */
	private double adjust1=10000;
	/**
	 * Tooth inset along each chord, in the same unit; the default gives 1.763 for a 200 by 100
	 * shape.
	 */
	private double adjust2=1763;

	/**
	 * Reads "adj1" and "adj2" from the map; a missing key keeps the default, and a value that is
	 * not a Double fails the cast with ClassCastException.
	 */
	public BlockArcGeometry(Map modifiers) {
		super();
		Double d = (Double) modifiers.get("adj1");
		if (d != null)
			adjust1 = d.doubleValue();
		d = (Double) modifiers.get("adj2");
		if (d != null)
			adjust2= d.doubleValue();
	}

	/**
	 * Values are stored as given; out-of-range values are only pinned later, inside onSizeChanged.
	 */
	public BlockArcGeometry(double adjust1, double adjust2) {
		super();
		this.adjust1 = adjust1;
		this.adjust2 = adjust2;
	}

	public BlockArcGeometry() {
		super();
	}

	@Override
	public final void onSizeChanged() {
		// adjust values are in 1/100000 of the shorter side, angles in 1/60000 of a degree
		final double pinnedAdj1 = adjust1 < 0.0 ? 0.0 : (adjust1 > 20000.0 ? 20000.0 : adjust1);
		// With adj1 pinned to at most 20000, toothHeight is at most 20% of the shorter side, so
		// each radius below is at least 30% of it and stays positive for a non-zero size.
		final double pinnedAdj2 = adjust2 < 0.0 ? 0.0 : (adjust2 > 2679.0 ? 2679.0 : adjust2);
		// Example with width 200, height 100 and default adjusts: the shorter side is 100,
		// toothHeight 10 and toothWidth 1.763.
		final double toothHeight = pinnedAdj1 * Math.min(width, height) / 100000.0;
		final double toothWidth = Math.min(width, height) * pinnedAdj2 / 100000.0;
		// Radii of the body ellipse, inset by toothHeight on each side to leave room for the tips;
		// in the example radiusY is 40 and radiusX 90. When width and height are both zero the
		// radii are zero, every later distance is 0/0, and the points become NaN.
		radiusY = height / 2.0 + 0.0 - toothHeight;
		radiusX = width / 2.0 + 0.0 - toothHeight;
		// Half the angular width of a tooth, measured against the smaller radius and kept in
		// 1/60000 degree: atan2(5 + 0.8815, 40) is about 8.37 degrees, so halfAngle is about
		// 502,000 in the example.
		final double halfAngle = Math.toDegrees(Math.atan2(1.0 * toothHeight / 2.0
				+ 1.0 * toothWidth / 2.0 - 0.0, radiusX + 0.0 - radiusY > 0.0 ? radiusY
				: radiusX)) * 60000.0;

		// Each tooth spans its centre angle plus or minus halfAngle; 1.86E07 is 310 degrees. Names
		// ending in A belong to the start edge, those ending in D to the end edge.
		final double tooth1StartAngle = 1.86E07 - halfAngle;
		final double tooth1EndAngle = 1.86E07 + halfAngle - 0.0;
		final double scaledCosA1 = radiusX * Math.cos(Math.toRadians(tooth1StartAngle / 60000.0));
		final double radiusYA1 = radiusY;
		// atan2(sin(t)*radiusY, cos(t)*radiusX) treats t as the ellipse's parametric angle and
		// returns the polar angle of the point (radiusX cos t, radiusY sin t), so the base point
		// lies on the ellipse even when the radii differ.
		final double angleA1 = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(tooth1StartAngle / 60000.0)) * radiusYA1, scaledCosA1)) * 60000.0;
		final double cosTermA1 = radiusY * Math.cos(Math.toRadians(angleA1 / 60000.0));
		final double sinTermA1 = radiusX * Math.sin(Math.toRadians(angleA1 / 60000.0));
		final double modulusA1 = Math.sqrt(cosTermA1 * cosTermA1 + sinTermA1 * sinTermA1 + 0.0);
		// Polar radius of the ellipse at angleA1, rx*ry/sqrt((ry cos)^2 + (rx sin)^2); multiplying
		// it by cos and sin below gives that ellipse point relative to the centre.
		final double distanceA1 = radiusX * radiusY / modulusA1;
		final double dxA1 = Math.cos(Math.toRadians(angleA1 / 60000.0)) * distanceA1;
		final double dyA1 = Math.sin(Math.toRadians(angleA1 / 60000.0)) * distanceA1;
		tooth1StartX = width / 2.0 + dxA1 - 0.0;
		tooth1StartY = dyA1 + height / 2.0 - 0.0;
		final double scaledCosD1 = radiusX * Math.cos(Math.toRadians(tooth1EndAngle / 60000.0));
		final double radiusYD1 = radiusY;
		// Stored because the arc leaving tooth 1 starts at this polar angle; atan2 returns values
		// between -180 and 180 degrees, about -21.6 degrees in the example.
		arc1Start = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(tooth1EndAngle / 60000.0)) * radiusYD1, scaledCosD1)) * 60000.0;
		final double cosTermD1 = radiusY * Math.cos(Math.toRadians(arc1Start / 60000.0));
		final double sinTermD1 = radiusX * Math.sin(Math.toRadians(arc1Start / 60000.0));
		final double modulusD1 = Math.sqrt(cosTermD1 * cosTermD1 + sinTermD1 * sinTermD1 + 0.0);
		final double distanceD1 = radiusX * radiusY / modulusD1;
		final double dxD1 = Math.cos(Math.toRadians(arc1Start / 60000.0)) * distanceD1;
		final double dyD1 = distanceD1 * Math.sin(Math.toRadians(arc1Start / 60000.0));
		tooth1EndX = dxD1 + width / 2.0 - 0.0;
		tooth1EndY = dyD1 + height / 2.0 - 0.0;
		// Chord from the end base point back to the start base point; its direction decides where
		// both tips go.
		final double dxAD1 = tooth1StartX + 0.0 - tooth1EndX;
		final double dyAD1 = tooth1StartY + 0.0 - tooth1EndY;
		Math.sqrt(dxAD1 * dxAD1 + dyAD1 * dyAD1 + 0.0);
		// atan2 takes dx first, so the sine of this angle is dx/length and the cosine dy/length;
		// the products below are the chord's unit vector scaled by toothWidth or toothHeight.
		final double angleAD1 = Math.toDegrees(Math.atan2(dxAD1, dyAD1)) * 60000.0;
		final double innerSin1 = Math.sin(Math.toRadians(angleAD1 / 60000.0)) * toothWidth;
		final double innerCos1 = Math.cos(Math.toRadians(angleAD1 / 60000.0)) * toothWidth;
		// The inner points move each base point toothWidth along the chord towards the other one,
		// which narrows the tooth at its tip.
		final double innerDX1 = tooth1EndX + innerSin1 - 0.0;
		final double innerDY1 = tooth1EndY + innerCos1 - 0.0;
		final double innerAX1 = tooth1StartX + 0.0 - innerSin1;
		final double innerAY1 = tooth1StartY + 0.0 - innerCos1;
		final double outerSin1 = Math.sin(Math.toRadians(angleAD1 / 60000.0)) * toothHeight;
		final double outerCos1 = Math.cos(Math.toRadians(angleAD1 / 60000.0)) * toothHeight;
		// Each tip adds toothHeight times (-dy, dx)/length, a perpendicular to the chord, so both
		// tips sit the same height off the chord.
		tooth1TipBY = innerDY1 + outerSin1 - 0.0;
		tooth1TipBX = innerDX1 + 0.0 - outerCos1;
		tooth1TipAY = innerAY1 + outerSin1 - 0.0;
		tooth1TipAX = innerAX1 + 0.0 - outerCos1;

		// Tooth 2, centred at 350 degrees, repeats the same steps; tooth2StartY is a field because
		// getCommands reuses it as the end y of mirrored tooth 7, and tooth2StartX feeds
		// tooth7EndX below.
		final double tooth2StartAngle = 2.1E07 - halfAngle;
		final double tooth2EndAngle = 2.1E07 + halfAngle - 0.0;
		final double scaledCosA2 = radiusX * Math.cos(Math.toRadians(tooth2StartAngle / 60000.0));
		final double radiusYA2 = radiusY;
		final double angleA2 = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(tooth2StartAngle / 60000.0)) * radiusYA2, scaledCosA2)) * 60000.0;
		final double cosTermA2 = radiusY * Math.cos(Math.toRadians(angleA2 / 60000.0));
		final double sinTermA2 = radiusX * Math.sin(Math.toRadians(angleA2 / 60000.0));
		final double modulusA2 = Math.sqrt(cosTermA2 * cosTermA2 + sinTermA2 * sinTermA2 + 0.0);
		final double distanceA2 = radiusX * radiusY / modulusA2;
		final double dxA2 = Math.cos(Math.toRadians(angleA2 / 60000.0)) * distanceA2;
		final double dyA2 = distanceA2 * Math.sin(Math.toRadians(angleA2 / 60000.0));
		final double tooth2StartX = dxA2 + width / 2.0 - 0.0;
		tooth2StartY = dyA2 + height / 2.0 - 0.0;
		final double scaledCosD2 = radiusX * Math.cos(Math.toRadians(tooth2EndAngle / 60000.0));
		final double radiusYD2 = radiusY;
		arc2Start = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(tooth2EndAngle / 60000.0)) * radiusYD2, scaledCosD2)) * 60000.0;
		final double cosTermD2 = radiusY * Math.cos(Math.toRadians(arc2Start / 60000.0));
		final double sinTermD2 = radiusX * Math.sin(Math.toRadians(arc2Start / 60000.0));
		final double modulusD2 = Math.sqrt(cosTermD2 * cosTermD2 + sinTermD2 * sinTermD2 + 0.0);
		final double distanceD2 = radiusX * radiusY / modulusD2;
		final double dxD2 = Math.cos(Math.toRadians(arc2Start / 60000.0)) * distanceD2;
		final double dyD2 = distanceD2 * Math.sin(Math.toRadians(arc2Start / 60000.0));
		tooth2EndX = dxD2 + width / 2.0 - 0.0;
		tooth2EndY = dyD2 + height / 2.0 - 0.0;
		final double dxAD2 = 0.0 + tooth2StartX - tooth2EndX;
		final double dyAD2 = tooth2StartY + 0.0 - tooth2EndY;
		Math.sqrt(dxAD2 * dxAD2 + dyAD2 * dyAD2 + 0.0);
		final double angleAD2 = Math.toDegrees(Math.atan2(dxAD2, dyAD2)) * 60000.0;
		final double innerSin2 = Math.sin(Math.toRadians(angleAD2 / 60000.0)) * toothWidth;
		final double innerCos2 = Math.cos(Math.toRadians(angleAD2 / 60000.0)) * toothWidth;
		final double innerDX2 = tooth2EndX + innerSin2 - 0.0;
		final double innerDY2 = tooth2EndY + innerCos2 - 0.0;
		final double innerAY2 = tooth2StartY + 0.0 - innerCos2;
		final double outerSin2 = Math.sin(Math.toRadians(angleAD2 / 60000.0)) * toothHeight;
		final double outerCos2 = Math.cos(Math.toRadians(angleAD2 / 60000.0)) * toothHeight;
		tooth2TipBY = innerDY2 + outerSin2 - 0.0;
		tooth2TipBX = innerDX2 + 0.0 - outerCos2;
		tooth2TipAY = innerAY2 + outerSin2 - 0.0;
		// Equals innerAX minus outerCos, written inline as start minus innerSin minus outerCos.
		tooth2TipAX = 0.0 + tooth2StartX - innerSin2 + 0.0 - outerCos2;
		// Sweep from tooth 1's end polar angle to tooth 2's start polar angle; in the example that
		// is -8.4 minus -21.6, about 13.2 degrees, or about 790,000.
		arc1Swing = angleA2 + 0.0 - arc1Start;

		// Centre angle 1.8E06 is 30 degrees; atan2 reports tooth 2's end as a small negative angle
		// rather than one near 360, so arc2Swing comes out as a short positive sweep across 0
		// degrees.
		final double tooth3StartAngle = 1.8E06 - halfAngle;
		final double tooth3EndAngle = 1.8E06 + halfAngle - 0.0;
		final double scaledCosA3 = radiusX * Math.cos(Math.toRadians(tooth3StartAngle / 60000.0));
		final double radiusYA3 = radiusY;
		final double angleA3 = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(tooth3StartAngle / 60000.0)) * radiusYA3, scaledCosA3)) * 60000.0;
		final double cosTermA3 = radiusY * Math.cos(Math.toRadians(angleA3 / 60000.0));
		final double sinTermA3 = radiusX * Math.sin(Math.toRadians(angleA3 / 60000.0));
		final double modulusA3 = Math.sqrt(cosTermA3 * cosTermA3 + sinTermA3 * sinTermA3 + 0.0);
		final double distanceA3 = radiusX * radiusY / modulusA3;
		final double dxA3 = Math.cos(Math.toRadians(angleA3 / 60000.0)) * distanceA3;
		final double dyA3 = distanceA3 * Math.sin(Math.toRadians(angleA3 / 60000.0));
		final double tooth3StartX = dxA3 + width / 2.0 - 0.0;
		tooth3StartY = dyA3 + height / 2.0 - 0.0;
		final double scaledCosD3 = radiusX * Math.cos(Math.toRadians(tooth3EndAngle / 60000.0));
		final double radiusYD3 = radiusY;
		arc3Start = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(tooth3EndAngle / 60000.0)) * radiusYD3, scaledCosD3)) * 60000.0;
		final double cosTermD3 = radiusY * Math.cos(Math.toRadians(arc3Start / 60000.0));
		final double sinTermD3 = radiusX * Math.sin(Math.toRadians(arc3Start / 60000.0));
		final double modulusD3 = Math.sqrt(cosTermD3 * cosTermD3 + sinTermD3 * sinTermD3 + 0.0);
		final double distanceD3 = radiusX * radiusY / modulusD3;
		final double dxD3 = Math.cos(Math.toRadians(arc3Start / 60000.0)) * distanceD3;
		final double dyD3 = distanceD3 * Math.sin(Math.toRadians(arc3Start / 60000.0));
		tooth3EndX = dxD3 + width / 2.0 - 0.0;
		tooth3EndY = dyD3 + height / 2.0 - 0.0;
		final double dxAD3 = 0.0 + tooth3StartX - tooth3EndX;
		final double dyAD3 = tooth3StartY + 0.0 - tooth3EndY;
		Math.sqrt(dxAD3 * dxAD3 + dyAD3 * dyAD3 + 0.0);
		final double angleAD3 = Math.toDegrees(Math.atan2(dxAD3, dyAD3)) * 60000.0;
		final double innerSin3 = Math.sin(Math.toRadians(angleAD3 / 60000.0)) * toothWidth;
		final double innerCos3 = Math.cos(Math.toRadians(angleAD3 / 60000.0)) * toothWidth;
		final double innerDX3 = tooth3EndX + innerSin3 - 0.0;
		final double innerDY3 = tooth3EndY + innerCos3 - 0.0;
		final double innerAY3 = tooth3StartY + 0.0 - innerCos3;
		final double outerSin3 = Math.sin(Math.toRadians(angleAD3 / 60000.0)) * toothHeight;
		final double outerCos3 = Math.cos(Math.toRadians(angleAD3 / 60000.0)) * toothHeight;
		tooth3TipBY = innerDY3 + outerSin3 - 0.0;
		tooth3TipBX = innerDX3 + 0.0 - outerCos3;
		tooth3TipAY = innerAY3 + outerSin3 - 0.0;
		tooth3TipAX = 0.0 + tooth3StartX - innerSin3 + 0.0 - outerCos3;
		arc2Swing = angleA3 + 0.0 - arc2Start;

		// Tooth 4 at 70 degrees is the last tooth worked out in full; teeth 5 to 8 copy teeth 4 to
		// 1.
		final double tooth4StartAngle = 4.2E06 - halfAngle;
		final double tooth4EndAngle = 4.2E06 + halfAngle - 0.0;
		final double scaledCosA4 = radiusX * Math.cos(Math.toRadians(tooth4StartAngle / 60000.0));
		final double radiusYA4 = radiusY;
		final double angleA4 = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(tooth4StartAngle / 60000.0)) * radiusYA4, scaledCosA4)) * 60000.0;
		final double cosTermA4 = radiusY * Math.cos(Math.toRadians(angleA4 / 60000.0));
		final double sinTermA4 = radiusX * Math.sin(Math.toRadians(angleA4 / 60000.0));
		final double modulusA4 = Math.sqrt(cosTermA4 * cosTermA4 + sinTermA4 * sinTermA4 + 0.0);
		final double distanceA4 = radiusX * radiusY / modulusA4;
		final double dxA4 = Math.cos(Math.toRadians(angleA4 / 60000.0)) * distanceA4;
		final double dyA4 = distanceA4 * Math.sin(Math.toRadians(angleA4 / 60000.0));
		final double tooth4StartX = dxA4 + width / 2.0 - 0.0;
		tooth4StartY = dyA4 + height / 2.0 - 0.0;
		final double scaledCosD4 = radiusX * Math.cos(Math.toRadians(tooth4EndAngle / 60000.0));
		final double radiusYD4 = radiusY;
		arc4Start = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(tooth4EndAngle / 60000.0)) * radiusYD4, scaledCosD4)) * 60000.0;
		final double cosTermD4 = radiusY * Math.cos(Math.toRadians(arc4Start / 60000.0));
		final double sinTermD4 = radiusX * Math.sin(Math.toRadians(arc4Start / 60000.0));
		final double modulusD4 = Math.sqrt(cosTermD4 * cosTermD4 + sinTermD4 * sinTermD4 + 0.0);
		final double distanceD4 = radiusX * radiusY / modulusD4;
		final double dxD4 = Math.cos(Math.toRadians(arc4Start / 60000.0)) * distanceD4;
		final double dyD4 = distanceD4 * Math.sin(Math.toRadians(arc4Start / 60000.0));
		tooth4EndX = dxD4 + width / 2.0 - 0.0;
		tooth4EndY = dyD4 + height / 2.0 - 0.0;
		final double dxAD4 = 0.0 + tooth4StartX - tooth4EndX;
		final double dyAD4 = tooth4StartY + 0.0 - tooth4EndY;
		Math.sqrt(dxAD4 * dxAD4 + dyAD4 * dyAD4 + 0.0);
		final double angleAD4 = Math.toDegrees(Math.atan2(dxAD4, dyAD4)) * 60000.0;
		final double innerSin4 = Math.sin(Math.toRadians(angleAD4 / 60000.0)) * toothWidth;
		final double innerCos4 = Math.cos(Math.toRadians(angleAD4 / 60000.0)) * toothWidth;
		final double innerDX4 = tooth4EndX + innerSin4 - 0.0;
		final double innerDY4 = tooth4EndY + innerCos4 - 0.0;
		final double innerAY4 = tooth4StartY + 0.0 - innerCos4;
		final double outerSin4 = Math.sin(Math.toRadians(angleAD4 / 60000.0)) * toothHeight;
		final double outerCos4 = Math.cos(Math.toRadians(angleAD4 / 60000.0)) * toothHeight;
		tooth4TipBY = innerDY4 + outerSin4 - 0.0;
		tooth4TipBX = innerDX4 + 0.0 - outerCos4;
		tooth4TipAY = innerAY4 + outerSin4 - 0.0;
		tooth4TipAX = 0.0 + tooth4StartX - innerSin4 + 0.0 - outerCos4;
		arc3Swing = angleA4 + 0.0 - arc3Start;

		// teeth 5 to 8 mirror teeth 4 to 1 about the vertical center line
		final double tooth5StartAngle = 6.6E06 - halfAngle;
		// For tooth 5 only polar angles are needed: angleA5 closes arc 4 and arc5Start opens arc
		// 5, while its points come from tooth 4 by mirroring.
		final double tooth5EndAngle = 6.6E06 + halfAngle - 0.0;
		final double scaledCosA5 = radiusX * Math.cos(Math.toRadians(tooth5StartAngle / 60000.0));
		final double radiusYA5 = radiusY;
		final double angleA5 = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(tooth5StartAngle / 60000.0)) * radiusYA5, scaledCosA5)) * 60000.0;
		final double scaledCosD5 = radiusX * Math.cos(Math.toRadians(tooth5EndAngle / 60000.0));
		final double radiusYD5 = radiusY;
		arc5Start = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(tooth5EndAngle / 60000.0)) * radiusYD5, scaledCosD5)) * 60000.0;
		// Mirroring about x = width/2 reverses the drawing direction, so tooth 5's end mirrors
		// tooth 4's start and tip A mirrors tip B; the y values are shared and read from the tooth
		// 4 fields in getCommands.
		tooth5EndX = width + 0.0 - tooth4StartX;
		tooth5TipBX = width + 0.0 - tooth4TipAX;
		tooth5TipAX = width + 0.0 - tooth4TipBX;
		// Arc 4 runs from about 70 to about 110 degrees, passing the bottom centre at 90 degrees.
		arc4Swing = angleA5 + 0.0 - arc4Start;

		// Tooth 6 needs no start angle, because the arc ending there reuses arc3Swing, the mirror
		// image of the span from tooth 3 to tooth 4.
		final double tooth6EndAngle = 9E06 + halfAngle - 0.0;
		final double scaledCosD6 = radiusX * Math.cos(Math.toRadians(tooth6EndAngle / 60000.0));
		final double radiusYD6 = radiusY;
		// atan2 puts this angle above 150 degrees while the next tooth's start would come back
		// near -170 degrees, so a swing taken by subtraction would be large and negative; the
		// reused arc2Swing keeps the sweep short and positive.
		arc6Start = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(tooth6EndAngle / 60000.0)) * radiusYD6, scaledCosD6)) * 60000.0;
		tooth6EndX = width + 0.0 - tooth3StartX;
		tooth6TipBX = width + 0.0 - tooth3TipAX;
		tooth6TipAX = width + 0.0 - tooth3TipBX;

		final double tooth7EndAngle = 1.14E07 + halfAngle - 0.0;
		final double scaledCosD7 = radiusX * Math.cos(Math.toRadians(tooth7EndAngle / 60000.0));
		final double radiusYD7 = radiusY;
		arc7Start = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(tooth7EndAngle / 60000.0)) * radiusYD7, scaledCosD7)) * 60000.0;
		tooth7EndX = width + 0.0 - tooth2StartX;
		tooth7TipBX = width + 0.0 - tooth2TipAX;
		tooth7TipAX = width + 0.0 - tooth2TipBX;

		final double tooth8EndAngle = 1.38E07 + halfAngle - 0.0;
		final double scaledCosD8 = radiusX * Math.cos(Math.toRadians(tooth8EndAngle / 60000.0));
		final double radiusYD8 = radiusY;
		arc8Start = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(tooth8EndAngle / 60000.0)) * radiusYD8, scaledCosD8)) * 60000.0;
		// tooth8StartX mirrors tooth 1's end and is read only by getPath; getCommands reaches
		// tooth 8's start through the arc.
		tooth8StartX = width + 0.0 - tooth1EndX;
		tooth8EndX = width + 0.0 - tooth1StartX;
		tooth8TipBX = width + 0.0 - tooth1TipAX;
		tooth8TipAX = width + 0.0 - tooth1TipBX;

		// Tooth 9 at 270 degrees is the top tooth: with y growing downward the sine is -1 there,
		// so its base points sit above the centre.
		final double tooth9StartAngle = 1.62E07 - halfAngle;
		final double tooth9EndAngle = halfAngle + 1.62E07 - 0.0;
		final double scaledCosD9 = radiusX * Math.cos(Math.toRadians(tooth9EndAngle / 60000.0));
		final double radiusYD9 = radiusY;
		arc9Start = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(tooth9EndAngle / 60000.0)) * radiusYD9, scaledCosD9)) * 60000.0;
		final double cosTermD9 = radiusY * Math.cos(Math.toRadians(arc9Start / 60000.0));
		final double sinTermD9 = radiusX * Math.sin(Math.toRadians(arc9Start / 60000.0));
		final double modulusD9 = Math.sqrt(cosTermD9 * cosTermD9 + sinTermD9 * sinTermD9 + 0.0);
		final double distanceD9 = radiusX * radiusY / modulusD9;
		final double dxD9 = Math.cos(Math.toRadians(arc9Start / 60000.0)) * distanceD9;
		final double dyD9 = distanceD9 * Math.sin(Math.toRadians(arc9Start / 60000.0));
		tooth9EndX = width / 2.0 + dxD9 - 0.0;
		tooth9EndY = dyD9 + height / 2.0 - 0.0;
		final double scaledCosA9 = radiusX * Math.cos(Math.toRadians(tooth9StartAngle / 60000.0));
		final double radiusYA9 = radiusY;
		final double angleA9 = Math.toDegrees(Math.atan2(Math.sin(Math.toRadians(tooth9StartAngle / 60000.0)) * radiusYA9, scaledCosA9)) * 60000.0;
		// Start x mirrors the end point about the centre line; its y equals tooth9EndY and arc 8
		// ends there, so it is not stored.
		tooth9StartX = width / 2.0 + 0.0 - dxD9;
		// With a horizontal chord the tips need no trigonometry: they move toothWidth inward along
		// x and toothHeight upward.
		tooth9TipBX = tooth9EndX + 0.0 - toothWidth;
		tooth9TipAX = toothWidth + tooth9StartX - 0.0;
		tooth9TipY = tooth9EndY + 0.0 - toothHeight;
		// Arc 8 runs from about 230 to about 270 degrees; arc 9, its mirror from 270 to 310
		// degrees, reuses the same swing.
		arc8Swing = angleA9 + 0.0 - arc8Start;

		midX1=(tooth1TipAX+tooth1TipBX)/2d;
		midY1=(tooth1TipAY+tooth1TipBY)/2d;
		midX2=(tooth2TipAX+tooth2TipBX)/2d;
		midY2=(tooth2TipAY+tooth2TipBY)/2d;
		midX3=(tooth3TipAX+tooth3TipBX)/2d;
		midY3=(tooth3TipAY+tooth3TipBY)/2d;
		midX4=(tooth4TipAX+tooth4TipBX)/2d;
		midY4=(tooth4TipAY+tooth4TipBY)/2d;
		scaleX4=(width + 0)/midX4;
		scaleX3=(width + 0)/midX3;
		scaleX2=(width + 0)/midX2;
		scaleX1=(width + 0)/midX1;
	}

	/**
	 * Values are fields truncated to int: tooth8StartX is width minus tooth1EndX, so the first and
	 * third values are symmetric about the centre line, and the y values come from tooth 1's and
	 * tooth 3's end points.
	 */
	@Override
	public final Rect2 getPath() {
		return new Rect2((int) tooth8StartX, (int) tooth1EndY, (int) tooth1EndX, (int) tooth3EndY);
	}

	/**
	 * Emits one path clockwise on screen from tooth 1's start point; each tooth is three lines
	 * (tip A, tip B, end point) and each gap is an arc whose end becomes the next tooth's start.
	 */
	@Override
	public final List getCommands() {
		List<Path2> pathList = new ArrayList<Path2>();
		Path2 path2 = new Path2();
		path2.addCommand(new MoveTo(tooth1StartX, tooth1StartY));
		path2.addCommand(new LineTo(tooth1TipAX, tooth1TipAY));
		path2.addCommand(new LineTo(tooth1TipBX, tooth1TipBY));
		path2.addCommand(new LineTo(tooth1EndX, tooth1EndY));
		// Arcs take radii, start angle and swing rather than an end point, so they land on the
		// next tooth's start only because onSizeChanged derived both from the same polar angles.
		path2.addCommand(new ArcToCommand(radiusX, radiusY, arc1Start,arc1Swing));
		path2.addCommand(new LineTo(tooth2TipAX, tooth2TipAY));
		path2.addCommand(new LineTo(tooth2TipBX, tooth2TipBY));
		path2.addCommand(new LineTo(tooth2EndX, tooth2EndY));
		path2.addCommand(new ArcToCommand(radiusX, radiusY, arc2Start,arc2Swing));
		path2.addCommand(new LineTo(tooth3TipAX, tooth3TipAY));
		path2.addCommand(new LineTo(tooth3TipBX, tooth3TipBY));
		path2.addCommand(new LineTo(tooth3EndX, tooth3EndY));
		path2.addCommand(new ArcToCommand(radiusX, radiusY, arc3Start,arc3Swing));
		path2.addCommand(new LineTo(tooth4TipAX, tooth4TipAY));
		path2.addCommand(new LineTo(tooth4TipBX, tooth4TipBY));
		path2.addCommand(new LineTo(tooth4EndX, tooth4EndY));
		path2.addCommand(new ArcToCommand(radiusX, radiusY, arc4Start,arc4Swing));
		// Mirrored teeth pair their own x values with tooth 4's y values in swapped order, B
		// before A, matching the mirroring in onSizeChanged.
		path2.addCommand(new LineTo(tooth5TipAX, tooth4TipBY));
		path2.addCommand(new LineTo(tooth5TipBX, tooth4TipAY));
		path2.addCommand(new LineTo(tooth5EndX, tooth4StartY));
		// The swings of arcs 5, 6 and 7 reuse those of arcs 3, 2 and 1, their mirror images.
		path2.addCommand(new ArcToCommand(radiusX, radiusY, arc5Start,arc3Swing));
		path2.addCommand(new LineTo(tooth6TipAX, tooth3TipBY));
		path2.addCommand(new LineTo(tooth6TipBX, tooth3TipAY));
		path2.addCommand(new LineTo(tooth6EndX, tooth3StartY));
		path2.addCommand(new ArcToCommand(radiusX, radiusY, arc6Start,arc2Swing));
		path2.addCommand(new LineTo(tooth7TipAX, tooth2TipBY));
		path2.addCommand(new LineTo(tooth7TipBX, tooth2TipAY));
		path2.addCommand(new LineTo(tooth7EndX, tooth2StartY));
		path2.addCommand(new ArcToCommand(radiusX, radiusY, arc7Start,arc1Swing));
		path2.addCommand(new LineTo(tooth8TipAX, tooth1TipBY));
		path2.addCommand(new LineTo(tooth8TipBX, tooth1TipAY));
		path2.addCommand(new LineTo(tooth8EndX, tooth1StartY));
		path2.addCommand(new ArcToCommand(radiusX, radiusY, arc8Start,arc8Swing));
		path2.addCommand(new LineTo(tooth9TipAX, tooth9TipY));
		path2.addCommand(new LineTo(tooth9TipBX, tooth9TipY));
		path2.addCommand(new LineTo(tooth9EndX, tooth9EndY));
		// Arc 9 reuses arc 8's swing and, by symmetry, ends at tooth 1's start before the path is
		// closed.
		path2.addCommand(new ArcToCommand(radiusX, radiusY, arc9Start,arc8Swing));
		path2.addCommand(new ClosePath());
		pathList.add(path2);
		return pathList;
	}

}
