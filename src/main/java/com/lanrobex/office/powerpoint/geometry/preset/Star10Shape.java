/*
 * Builds a seven-pointed star whose outer tips lie on an ellipse stretched by the horizontal and
 * vertical factors. Its inner vertices lie on a smaller ellipse scaled by the adjustment. The top
 * tip is pinned at (width/2, 0), while the other points are offset from centerY by fixed
 * per-100000 multipliers, and each left and right pair is mirrored about width/2. onSizeChanged
 * clamps the adjustment and fills the coordinate fields that getPath and getCommands read, so it
 * must run first after any size change.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Star with 7 points.
 */
public class Star10Shape extends Geometry {
	
	private double adjustment;
	
	/**
	 * Horizontal Star Factor.
	 */
	private double horizontalFactor;
	
	/**
	 * Vertical Star Factor.
	 */
	private double verticalFactor;
	
	public Star10Shape() {
		adjustment = 34601;
		horizontalFactor = 102572;
		verticalFactor = 105210;
	}
	
	public Star10Shape(double adjustment, double horizontalFactor, double verticalFactor) {
		this();
		this.adjustment = adjustment;
		this.horizontalFactor = horizontalFactor;
		this.verticalFactor = verticalFactor;
	}
	
	/**
	 * Reads "adj", "hf" and "vf". Absent keys keep the defaults, and each present value must be a
	 * Double.
	 */
	public Star10Shape(Map avLst) {
		this();
		Double v;
		v = (Double) avLst.get("adj");
		if (v != null) {
			this.adjustment = v.doubleValue();
		}
		v = (Double) avLst.get("hf");
		if (v != null) {
			this.horizontalFactor = v.doubleValue();
		}
		v = (Double) avLst.get("vf");
		if (v != null) {
			this.verticalFactor = v.doubleValue();
		}
	}
	
	private double outerLeftX1;
	
	private double outerRightX2;
	
	private double outerRightX1;
	
	private double outerRightX3;
	
	private double outerLeftX3;
	
	private double outerLeftX2;
	
	private double innerRightX1;
	
	private double innerLeftX1;
	
	private double innerLeftX2;
	
	private double innerRightX2;
	
	private double innerLeftX3;
	
	private double innerRightX3;
	
	private double upperLeftY1;
	
	private double lowerLeftY1;
	
	private double lowerLeftY2;
	
	private double innerUpperLeftY1;
	
	private double innerUpperLeftY2;
	
	private double innerLowerRightY1;
	
	private double innerTopY;
	
	private double innerLowerY;
	
	/**
	 * Example at 1000 x 1000 with defaults: radiusX = 512.86 puts outerLeftX1 and outerRightX1 at
	 * about 0 and 1000. radiusY = centerY = 526.05 gives upperLeftY1 = 198.06, lowerLeftY1 =
	 * 643.11 and lowerLeftY2 ≈ 1000, so the default factors carry the tips to the box edges.
	 */
	@Override
	public final void onSizeChanged() {
		double adj;
		if (adjustment < 0) {
			adj = 0;
		} else if (adjustment > 50000) {
			adj = 50000;
		} else {
			adj = adjustment;
		}
		double radiusX = width / 2.0 * horizontalFactor / 100000.0;
		double radiusY = height / 2.0 * verticalFactor / 100000.0;
		// centerY uses the same formula as radiusY, so centerY minus radiusY is 0 and the outer
		// ellipse touches the top edge.
		double centerY = height / 2.0 * verticalFactor / 100000.0;
		double outerDx1 = 97493.0 * radiusX / 100000.0;
		double outerDx2 = 78183.0 * radiusX / 100000.0;
		double outerDx3 = 43388.0 * radiusX / 100000.0;
		outerLeftX1 = width / 2.0 + 0.0 - outerDx1;
		outerLeftX2 = width / 2.0 + 0.0 - outerDx2;
		outerLeftX3 = width / 2.0 + 0.0 - outerDx3;
		outerRightX3 = outerDx3 + width / 2.0 - 0.0;
		outerRightX2 = outerDx2 + width / 2.0 - 0.0;
		outerRightX1 = outerDx1 + width / 2.0 - 0.0;
		upperLeftY1 = 0.0 + centerY - 62349.0 * radiusY / 100000.0;
		lowerLeftY1 = centerY + 22252.0 * radiusY / 100000.0 - 0.0;
		lowerLeftY2 = centerY + 90097.0 * radiusY / 100000.0 - 0.0;
		// inner radii scaled by the adjustment
		double innerRadiusX = radiusX * adj / 50000.0;
		double innerRadiusY = adj * radiusY / 50000.0;
		// innerLeftX2 takes the largest offset innerDx1 and innerLeftX1 the middle one innerDx2.
		// getCommands pairs them with innerUpperLeftY2 and innerLowerRightY1 respectively.
		double innerDx1 = 97493.0 * innerRadiusX / 100000.0;
		double innerDx2 = 78183.0 * innerRadiusX / 100000.0;
		double innerDx3 = innerRadiusX * 43388.0 / 100000.0;
		innerLeftX2 = width / 2.0 + 0.0 - innerDx1;
		innerLeftX1 = width / 2.0 + 0.0 - innerDx2;
		innerLeftX3 = width / 2.0 + 0.0 - innerDx3;
		innerRightX3 = innerDx3 + width / 2.0 - 0.0;
		innerRightX1 = width / 2.0 + innerDx2 - 0.0;
		innerRightX2 = width / 2.0 + innerDx1 - 0.0;
		// innerUpperLeftY1 and innerUpperLeftY2 sit above centerY, and innerLowerRightY1 and
		// innerLowerY sit below it. The vertical multipliers run in the reverse order of the outer
		// ones.
		innerUpperLeftY1 = 0.0 + centerY - 90097.0 * innerRadiusY / 100000.0;
		innerUpperLeftY2 = 0.0 + centerY - 22252.0 * innerRadiusY / 100000.0;
		innerLowerRightY1 = centerY + 62349.0 * innerRadiusY / 100000.0 - 0.0;
		innerLowerY = centerY + innerRadiusY - 0.0;
		innerTopY = 0.0 + centerY - innerRadiusY;
	}
	
	/**
	 * Truncated bounds of the inner vertices. At 1000 x 1000 with defaults, innerRadiusX = 354.91
	 * and innerRadiusY = 364.04, giving (222, 198, 777, 753).
	 */
	@Override
	public final Rect2 getPath() {
		int left = (int) innerLeftX1;
		int top = (int) innerUpperLeftY1;
		int right = (int) innerRightX1;
		int bottom = (int) innerLowerRightY1;
		return new Rect2(left, top, right, bottom);
	}
	
	/**
	 * Starts at the left tip and goes clockwise on screen, alternating tip and inner vertex: seven
	 * tips and seven inner vertices, closed back to the start.
	 */
	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(outerLeftX1, lowerLeftY1));
		path.addCommand(new LineTo(innerLeftX2, innerUpperLeftY2));
		path.addCommand(new LineTo(outerLeftX2, upperLeftY1));
		path.addCommand(new LineTo(innerLeftX3, innerUpperLeftY1));
		path.addCommand(new LineTo(width / 2.0, 0.0));
		path.addCommand(new LineTo(innerRightX3, innerUpperLeftY1));
		path.addCommand(new LineTo(outerRightX2, upperLeftY1));
		path.addCommand(new LineTo(innerRightX2, innerUpperLeftY2));
		path.addCommand(new LineTo(outerRightX1, lowerLeftY1));
		path.addCommand(new LineTo(innerRightX1, innerLowerRightY1));
		path.addCommand(new LineTo(outerRightX3, lowerLeftY2));
		path.addCommand(new LineTo(width / 2.0, innerLowerY));
		path.addCommand(new LineTo(outerLeftX3, lowerLeftY2));
		path.addCommand(new LineTo(innerLeftX1, innerLowerRightY1));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}
	
}
