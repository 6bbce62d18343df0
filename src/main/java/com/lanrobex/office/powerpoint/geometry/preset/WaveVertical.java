/*
 * Builds the same three-path wave banner as WaveHorizontal, turned upside down. X values are
 * computed identically, and each outline Y is height minus an offset computed the way the
 * horizontal shape computes its Y. Constructors only store raw adjustments. onSizeChanged clamps
 * them and fills every field, so it must run before getPath or getCommands and again after a
 * resize. The third path visits the first path's outline points in reverse order before adding
 * four separate vertical segments.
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
 * The vertical wave shape.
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
public class WaveVertical extends Geometry {
	/**
	 * Raw values are kept as given; onSizeChanged draws only with clamped copies.
	 */
	private double adjust1 = 25000.0;
	private double adjust2 = 50000.0;
	private double adjust3 = 12500.0;
	private double clampedAdjust1;
	private double adjust3Min;
	private double leftX;
	private double innerLeftX;
	private double innerRightX;
	private double rightOuterX;
	private double rightInnerX;
	private double ribbonHeight;
	private double arcTopY;
	private double arcOffsetY;
	private double ribbonTopY;
	private double upperY;
	private double midY;
	private double innerBottomY;
	private double arcBaseY;
	private double archBottomY;
	private double bottomArcTopY;
	private double lowerArcY;
	private double mirrorY;
	private double scaledY;
	private double midX;
	private double quarterX;
	private double midArcY;
	private double rightMidX;
	private double midRightX;

	public WaveVertical() {
	}

	public WaveVertical(double adjust1, double adjust2, double adjust3) {
		this();
		this.adjust1 = adjust1;
		this.adjust2 = adjust2;
		this.adjust3 = adjust3;
	}
	
	/**
	 * Reads only adj1, adj2 and adj3. A missing key keeps the default, a non-Double value throws
	 * ClassCastException, and a null map throws NullPointerException.
	 */
	public WaveVertical(Map adjustments) {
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
		// Same limits as the horizontal wave. adjust3Min = max(0, 1.5·a1 − 50000) stays at or
		// below a1, so for a1 = 90000 adjust3 is held to 85000..90000.
		clampedAdjust1 = adjust1 < 0.0 ? 0.0 : adjust1 > 100000.0 ? 100000.0 : adjust1;
		double clampedAdjust2 = adjust2 < 25000.0 ? 25000.0 : adjust2 > 75000.0 ? 75000.0 : adjust2;
		adjust3Min = Math.max(0.0, 0.0 + clampedAdjust1 - 1.0 * (100000.0 - clampedAdjust1) / 2.0);
		double clampedAdjust3 = adjust3 < adjust3Min ? adjust3Min : adjust3 > clampedAdjust1 ? clampedAdjust1 : adjust3;

		// Example with defaults at 800×400: leftOffset 200, leftX 200, innerLeftX 300, innerRightX
		// 500, rightOuterX 600, rightInnerX 700.
		double leftOffset = 1.0 * width * clampedAdjust2 / 200000.0;

		leftX = width / 2.0 + 0.0 - leftOffset;
		innerLeftX = leftX + width / 8.0 - 0.0;
		innerRightX = width + 0.0 - innerLeftX;
		rightOuterX = width + 0.0 - leftX;
		rightInnerX = width + 0.0 - width / 8.0;

		ribbonHeight = height * clampedAdjust3 / 100000.0;
		// Each (x − x²/width)·curveScale offset equals 4·ribbonHeight·x·(width − x)/width², which
		// is 0 at both sides and ribbonHeight at the middle. A zero width makes these NaN or
		// infinite rather than throwing.
		double curveScale = 4.0 * ribbonHeight / width;
		// scaledY is used as a scratch value here and set for real below
		scaledY = innerLeftX * innerLeftX / width;
		double arcTopOffset = (innerLeftX + 0.0 - scaledY) * curveScale / 1.0;
		// Subtracting from height flips each offset. Example: curveScale 0.25 gives arcTopOffset
		// 46.875 and arcTopY 353.125.
		arcTopY = height + 0.0 - arcTopOffset;
		midX = innerLeftX * 1.0 / 2.0;
		double arcDrop = midX * curveScale / 1.0;
		arcOffsetY = height + 0.0 - arcDrop;
		midRightX = width + 0.0 - midX;
		// Becomes 100 in the example. The outline also uses it as the y of the side points (0,
		// scaledY) and (width, scaledY).
		scaledY = height * clampedAdjust1 / 100000.0;
		double bottomOffset = scaledY + 0.0 - ribbonHeight;
		double leftQuadTerm = leftX * leftX / width;
		double leftCurveOffset = (leftX + 0.0 - leftQuadTerm) * curveScale / 1.0;
		double ribbonTopOffset = leftCurveOffset + bottomOffset - 0.0;
		// ribbonTopY is 400 − 87.5 = 312.5. archBottomOffset reflects ribbonTopOffset about
		// scaledY, giving 112.5 and so archBottomY 287.5.
		ribbonTopY = height + 0.0 - ribbonTopOffset;
		double archBottomOffset = ribbonHeight + bottomOffset - ribbonTopOffset + ribbonHeight - 0.0 + bottomOffset - 0.0;
		archBottomY = height + 0.0 - archBottomOffset;
		// upperY is 300 in the example. It is not flipped again, because it serves as the base
		// that the inner-bottom, arc-base, mid-arc and lower-arc offsets add to.
		upperY = height + 0.0 - scaledY;
		double midOffset = (ribbonHeight * 14.0 / 16.0 + upperY) / 2.0;
		midY = height + 0.0 - midOffset;
		double arcBaseOffset = leftCurveOffset + upperY - 0.0;
		arcBaseY = height + 0.0 - arcBaseOffset;
		double innerBottomOffset = upperY + ribbonTopOffset - 0.0;
		// innerBottomY is 400 − 387.5 = 12.5, and lowerArcY is −12.5. A quadratic control point
		// can therefore lie outside 0..height.
		innerBottomY = height + 0.0 - innerBottomOffset;
		quarterX = leftX * 1.0 / 2.0;
		double midArcOffset = curveScale * quarterX / 1.0 + upperY - 0.0;
		midArcY = height + 0.0 - midArcOffset;
		rightMidX = width + 0.0 - quarterX;
		double lowerArcOffset = upperY + archBottomOffset - 0.0;
		lowerArcY = height + 0.0 - lowerArcOffset;
		double bottomArcOffset = arcTopOffset + bottomOffset - 0.0;
		bottomArcTopY = height + 0.0 - bottomArcOffset;
		double mirrorOffset = scaledY + scaledY - bottomArcOffset;
		// mirrorOffset reflects bottomArcOffset (96.875) about scaledY, giving 103.125 and mirrorY
		// 296.875.
		mirrorY = height + 0.0 - mirrorOffset;
	}
	
	@Override
	public final Rect2 getPath() {
		// The example truncates to 200, 12, 600, 300.
		return new Rect2((int) leftX, (int) innerBottomY, (int) rightOuterX, (int) upperY);
	}
	
	@Override
	public final List getCommands() {
		List commands = new ArrayList<>();
		
		Path2 path1 = new Path2();
		path1.setExtrusionOk(false);
		path1.setStroke(false);
		// Starts at the bottom-left corner and mirrors the horizontal outline. The side points at
		// (width/8, midY) and (rightInnerX, midY) sit between height and scaledY.
		path1.addCommand(new MoveTo(0, height));
		path1.addCommand(new QuadBezToCommand(midX, arcOffsetY, innerLeftX, arcTopY));
		path1.addCommand(new LineTo(leftX, ribbonTopY));
		path1.addCommand(new QuadBezToCommand(width / 2.0, archBottomY, rightOuterX, ribbonTopY));
		path1.addCommand(new LineTo(innerRightX, arcTopY));
		path1.addCommand(new QuadBezToCommand(midRightX, arcOffsetY, width, height));
		path1.addCommand(new LineTo(rightInnerX, midY));
		path1.addCommand(new LineTo(width, scaledY));
		path1.addCommand(new QuadBezToCommand(rightMidX, midArcY, rightOuterX, arcBaseY));
		path1.addCommand(new LineTo(rightOuterX, innerBottomY));
		path1.addCommand(new QuadBezToCommand(width / 2.0, lowerArcY, leftX, innerBottomY));
		path1.addCommand(new LineTo(leftX, arcBaseY));
		path1.addCommand(new QuadBezToCommand(quarterX, midArcY, 0, scaledY));
		path1.addCommand(new LineTo(width / 8.0, midY));
		path1.addCommand(new ClosePath());
		commands.add(path1);

		// Shaded central piece between innerLeftX and innerRightX. Its arch reuses the outline's
		// curve, and its other edge curves through mirrorY.
		Path2 path2 = new Path2();
		path2.setExtrusionOk(false);
		path2.setFill(FillMode.DarkenLess);
		path2.setStroke(false);
		path2.addCommand(new MoveTo(innerLeftX, bottomArcTopY));
		path2.addCommand(new LineTo(innerLeftX, arcTopY));
		path2.addCommand(new LineTo(leftX, ribbonTopY));
		path2.addCommand(new QuadBezToCommand(width / 2.0, archBottomY, rightOuterX, ribbonTopY));
		path2.addCommand(new LineTo(innerRightX, arcTopY));
		path2.addCommand(new LineTo(innerRightX, bottomArcTopY));
		path2.addCommand(new QuadBezToCommand(width / 2.0, mirrorY, innerLeftX, bottomArcTopY));
		path2.addCommand(new ClosePath());
		commands.add(path2);

		// The unfilled stroke path traces path1's points backwards, with the same control points.
		// After ClosePath, each MoveTo starts a separate vertical segment.
		Path2 path3 = new Path2();
		path3.setExtrusionOk(false);
		path3.setFill(FillMode.None);
		path3.addCommand(new MoveTo(0, height));
		path3.addCommand(new LineTo(width / 8.0, midY));
		path3.addCommand(new LineTo(0, scaledY));
		path3.addCommand(new QuadBezToCommand(quarterX, midArcY, leftX, arcBaseY));
		path3.addCommand(new LineTo(leftX, innerBottomY));
		path3.addCommand(new QuadBezToCommand(width / 2.0, lowerArcY, rightOuterX, innerBottomY));
		path3.addCommand(new LineTo(rightOuterX, arcBaseY));
		path3.addCommand(new QuadBezToCommand(rightMidX, midArcY, width, scaledY));
		path3.addCommand(new LineTo(rightInnerX, midY));
		path3.addCommand(new LineTo(width, height));
		path3.addCommand(new QuadBezToCommand(midRightX, arcOffsetY, innerRightX, arcTopY));
		path3.addCommand(new LineTo(rightOuterX, ribbonTopY));
		path3.addCommand(new QuadBezToCommand(width / 2.0, archBottomY, leftX, ribbonTopY));
		path3.addCommand(new LineTo(innerLeftX, arcTopY));
		path3.addCommand(new QuadBezToCommand(midX, arcOffsetY, 0, height));
		path3.addCommand(new ClosePath());
		path3.addCommand(new MoveTo(leftX, ribbonTopY));
		path3.addCommand(new LineTo(leftX, arcBaseY));
		path3.addCommand(new MoveTo(rightOuterX, arcBaseY));
		path3.addCommand(new LineTo(rightOuterX, ribbonTopY));
		path3.addCommand(new MoveTo(innerLeftX, bottomArcTopY));
		path3.addCommand(new LineTo(innerLeftX, arcTopY));
		path3.addCommand(new MoveTo(innerRightX, arcTopY));
		path3.addCommand(new LineTo(innerRightX, bottomArcTopY));
		commands.add(path3);

		return commands;
	}
}
