/*
 * Builds a wave banner from three adjustments: the band's vertical position (adjust1), its central
 * width (adjust2) and the height of its parabolic wave (adjust3). The constructors only store raw
 * values. onSizeChanged clamps them and derives every coordinate field from width and height, and
 * getPath and getCommands just read those fields, so onSizeChanged must run after construction and
 * after each resize. getCommands returns three paths: a filled, unstroked outline, a
 * DarkenLess-filled central piece, and an unfilled copy of the outline plus four separate vertical
 * segments.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.geom.QuadBezToCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The horizontal wave shape.
 * 
 * <p />
 * Adjustment value 1: Default 25000. Vertical position of the wave. Specified
 * as a ratio of the shape's height.
 * 
 * <p />
 * Adjustment value 2: Default 50000. Width of the middle section. Specified
 * as a ratio of the shape's width.
 * 
 * <p />
 * Adjustment value 3: Default 12500. Height of the curve. Specified as a
 * ratio of the shape's height.
 */
public class WaveHorizontal extends Geometry {
	private double adjust1 = 25000.0;
	private double adjust2 = 50000.0;
	private double adjust3 = 12500.0;
	private double adjust3Min;
	private double clampedAdjust1;
	private double leftX;
	private double innerLeftX;
	private double innerRightX;
	private double rightOuterX;
	private double rightInnerX;
	private double yCenter;
	private double ribbonTopY;
	private double lowerY;
	private double lowerEdgeY;
	private double bottomArcTopY;
	private double innerBottomY;
	private double arcOffsetY;
	private double midArcY;
	private double arcTopY;
	private double arcBaseY;
	private double midY;
	private double midX;
	private double midRightX;
	private double rightMidX;
	private double quarterX;
	private double lowerArcY;
	private double archBottomY;
	private double mirrorY;
	
	public WaveHorizontal() {
	}
	
	public WaveHorizontal(double adjust1, double adjust2, double adjust3) {
		this();
		this.adjust1 = adjust1;
		this.adjust2 = adjust2;
		this.adjust3 = adjust3;
	}
	
	/**
	 * Only adj1, adj2 and adj3 are read. A missing key keeps the default, a non-Double value
	 * throws ClassCastException, and a null map throws NullPointerException.
	 */
	public WaveHorizontal(Map adjustments) {
		this();
		Double adj1 = (Double) adjustments.get("adj1");
		if (adj1 != null) {
			this.adjust1 = adj1.doubleValue();
		}
		Double adj2 = (Double) adjustments.get("adj2");
		if (adj2 != null) {
			this.adjust2 = adj2.doubleValue();
		}
		Double adj3 = (Double) adjustments.get("adj3");
		if (adj3 != null) {
			this.adjust3 = adj3.doubleValue();
		}
	}
	
	@Override
	public final void onSizeChanged() {
		// adjust1 is held to 0..100000 and adjust2 to 25000..75000. adjust3Min = max(0, 1.5·a1 −
		// 50000) never exceeds a1 in that range, so adjust3 always lands in a non-empty interval;
		// for a1 = 80000 that interval is 70000..80000.
		clampedAdjust1 = adjust1 < 0.0 ? 0.0 : adjust1 > 100000.0 ? 100000.0 : adjust1;
		double a2 = adjust2 < 25000.0 ? 25000.0 : adjust2 > 75000.0 ? 75000.0 : adjust2;
		adjust3Min = Math.max(0.0, 0.0 + clampedAdjust1 - 1.0 * (100000.0 - clampedAdjust1) / 2.0);
		double a3 = adjust3 < adjust3Min ? adjust3Min : adjust3 > clampedAdjust1 ? clampedAdjust1 : adjust3;

		// w1 is half the central width, so leftX and rightOuterX sit w1 either side of the middle.
		// Example with defaults at 800×400: leftX 200, innerLeftX 300, innerRightX 500,
		// rightOuterX 600 and rightInnerX 700.
		double w1 = 1.0 * width * a2 / 200000.0;
		
		leftX = width / 2.0 + 0.0 - w1;
		innerLeftX = leftX + width / 8.0 - 0.0;
		innerRightX = width + 0.0 - innerLeftX;
		rightOuterX = width + 0.0 - leftX;
		rightInnerX = width + 0.0 - width / 8.0;

		double waveHeight = height * a3 / 100000.0;
		// Each (x − x²/width)·curveScale term equals 4·waveHeight·x·(width − x)/width², a parabola
		// that is 0 at both sides and waveHeight at the middle. In the example waveHeight is 50
		// and curveScale 0.25, so arcTopY is 46.875 and leftCurveOffset 37.5. A zero width yields
		// NaN or infinity here rather than an exception.
		double curveScale = 4.0 * waveHeight / width;
		double innerQuadTerm = innerLeftX * innerLeftX / width;
		arcTopY = (innerLeftX + 0.0 - innerQuadTerm) * curveScale / 1.0;
		midX = innerLeftX * 1.0 / 2.0;
		arcOffsetY = midX * curveScale / 1.0;
		midRightX = width + 0.0 - midX;
		yCenter = height * clampedAdjust1 / 100000.0;
		double waveTop = yCenter + 0.0 - waveHeight;
		double leftQuadTerm = leftX * leftX / width;
		double leftCurveOffset = (leftX + 0.0 - leftQuadTerm) * curveScale / 1.0;
		ribbonTopY = leftCurveOffset + waveTop - 0.0;
		// This reduces to 2·yCenter − ribbonTopY, a reflection of ribbonTopY about yCenter
		// (waveTop + waveHeight). In the example, ribbonTopY 87.5 gives 112.5.
		archBottomY = waveHeight + waveTop - ribbonTopY + waveHeight - 0.0 + waveTop - 0.0;
		// lowerEdgeY is 300 in the example. Adding it to upper offsets gives arcBaseY 337.5,
		// innerBottomY 387.5, midArcY 325 and lowerArcY 412.5.
		lowerEdgeY = height + 0.0 - yCenter;
		midY = (14.0 * waveHeight / 16.0 + lowerEdgeY) / 2.0;
		arcBaseY = leftCurveOffset + lowerEdgeY - 0.0;
		innerBottomY = ribbonTopY + lowerEdgeY - 0.0;
		quarterX = leftX * 1.0 / 2.0;
		midArcY = curveScale * quarterX / 1.0 + lowerEdgeY - 0.0;
		rightMidX = width + 0.0 - quarterX;
		lowerArcY = archBottomY + lowerEdgeY - 0.0;
		bottomArcTopY = arcTopY + waveTop - 0.0;
		// Reflects bottomArcTopY (96.875 in the example) about yCenter, giving 103.125.
		mirrorY = yCenter + yCenter - bottomArcTopY;
		lowerY = height + 0.0 - waveHeight;
	}

	@Override
	public final Rect2 getPath() {
		// The example truncates to 200, 100, 600, 387.
		Rect2 path = new Rect2((int) leftX, (int) yCenter,
				(int) rightOuterX, (int) innerBottomY);
		return path;
	}
	
	@Override
	public final List getCommands() {
		List commands = new ArrayList<>();

		Path2 geo = new Path2();
		geo.setExtrusionOk(false);
		geo.setStroke(false);
		// Runs from the top-left corner across the top through three quadratic curves to the
		// top-right corner. It then passes the inward point (rightInnerX, midY), goes to the lower
		// edge, returns through three curves, and closes via (width/8, midY).
		geo.addCommand(new MoveTo(0, 0));
		geo.addCommand(new QuadBezToCommand(midX, arcOffsetY, innerLeftX, arcTopY));
		geo.addCommand(new LineTo(leftX, ribbonTopY));
		geo.addCommand(new QuadBezToCommand(width / 2.0, archBottomY, rightOuterX,
				ribbonTopY));
		geo.addCommand(new LineTo(innerRightX, arcTopY));
		geo.addCommand(new QuadBezToCommand(midRightX, arcOffsetY, width, 0));
		geo.addCommand(new LineTo(rightInnerX, midY));
		geo.addCommand(new LineTo(width, lowerEdgeY));
		geo.addCommand(new QuadBezToCommand(rightMidX, midArcY, rightOuterX,
				arcBaseY));
		geo.addCommand(new LineTo(rightOuterX, innerBottomY));
		geo.addCommand(new QuadBezToCommand(width / 2.0, lowerArcY, leftX,
				innerBottomY));
		geo.addCommand(new LineTo(leftX, arcBaseY));
		geo.addCommand(new QuadBezToCommand(quarterX, midArcY, 0, lowerEdgeY));
		geo.addCommand(new LineTo(width / 8.0, midY));
		geo.addCommand(new ClosePath());
		commands.add(geo);

		Path2 geo1 = new Path2();
		geo1.setExtrusionOk(false);
		geo1.setFill(FillMode.DarkenLess);
		geo1.setStroke(false);
		// Spans innerLeftX to innerRightX. Its top reuses the outline's central arch, and its
		// lower edge is a curve through mirrorY.
		geo1.addCommand(new MoveTo(innerLeftX, bottomArcTopY));
		geo1.addCommand(new LineTo(innerLeftX, arcTopY));
		geo1.addCommand(new LineTo(leftX, ribbonTopY));
		geo1.addCommand(new QuadBezToCommand(width / 2.0, archBottomY, rightOuterX,
				ribbonTopY));
		geo1.addCommand(new LineTo(innerRightX, arcTopY));
		geo1.addCommand(new LineTo(innerRightX, bottomArcTopY));
		geo1.addCommand(new QuadBezToCommand(width / 2.0, mirrorY, innerLeftX,
				bottomArcTopY));
		geo1.addCommand(new ClosePath());
		commands.add(geo1);

		Path2 geo2 = new Path2();
		geo2.setExtrusionOk(false);
		geo2.setFill(FillMode.None);
		// Repeats geo's outline exactly. The segments after ClosePath each begin with MoveTo, so
		// they stay separate subpaths.
		geo2.addCommand(new MoveTo(0, 0));
		geo2.addCommand(new QuadBezToCommand(midX, arcOffsetY, innerLeftX, arcTopY));
		geo2.addCommand(new LineTo(leftX, ribbonTopY));
		geo2.addCommand(new QuadBezToCommand(width / 2.0, archBottomY, rightOuterX,
				ribbonTopY));
		geo2.addCommand(new LineTo(innerRightX, arcTopY));
		geo2.addCommand(new QuadBezToCommand(midRightX, arcOffsetY, width, 0));
		geo2.addCommand(new LineTo(rightInnerX, midY));
		geo2.addCommand(new LineTo(width, lowerEdgeY));
		geo2.addCommand(new QuadBezToCommand(rightMidX, midArcY, rightOuterX,
				arcBaseY));
		geo2.addCommand(new LineTo(rightOuterX, innerBottomY));
		geo2.addCommand(new QuadBezToCommand(width / 2.0, lowerArcY, leftX,
				innerBottomY));
		geo2.addCommand(new LineTo(leftX, arcBaseY));
		geo2.addCommand(new QuadBezToCommand(quarterX, midArcY, 0, lowerEdgeY));
		geo2.addCommand(new LineTo(width / 8.0, midY));
		geo2.addCommand(new ClosePath());
		geo2.addCommand(new MoveTo(leftX, arcBaseY));
		geo2.addCommand(new LineTo(leftX, ribbonTopY));
		geo2.addCommand(new MoveTo(rightOuterX, ribbonTopY));
		geo2.addCommand(new LineTo(rightOuterX, arcBaseY));
		geo2.addCommand(new MoveTo(innerLeftX, arcTopY));
		geo2.addCommand(new LineTo(innerLeftX, bottomArcTopY));
		geo2.addCommand(new MoveTo(innerRightX, bottomArcTopY));
		geo2.addCommand(new LineTo(innerRightX, arcTopY));
		commands.add(geo2);

		return commands;
	}
	
}
