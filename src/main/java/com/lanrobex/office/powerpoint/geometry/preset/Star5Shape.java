/*
 * Builds a five-pointed star with the top tip pinned at (width/2, 0). The other four tips sit on
 * an ellipse around centerY scaled by the horizontal and vertical factors. The five inner vertices
 * sit on a smaller ellipse scaled further by the adjustment. onSizeChanged clamps the adjustment
 * and stores the coordinates that getPath and getCommands read, so it must run first after each
 * size change.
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
 * Star with 5 Points.
 */
public class Star5Shape extends Geometry {
	
	private double adjustment;
	
	/**
	 * Horizontal Star Factor.
	 */
	private double horizontalFactor;
	
	/**
	 * Vertical Star Factor.
	 */
	private double verticalFactor;
	
	public Star5Shape() {
		adjustment = 19098;
		horizontalFactor = 105146;
		verticalFactor = 110557;
	}
	
	public Star5Shape(double adjustment, double horizontalFactor, double verticalFactor) {
		this();
		this.adjustment = adjustment;
		this.horizontalFactor = horizontalFactor;
		this.verticalFactor = verticalFactor;
	}
	
	/**
	 * Reads "adj", "hf" and "vf". Absent keys keep the defaults, and each present value must be a
	 * Double.
	 */
	public Star5Shape(Map avLst) {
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
	
	private double innerLeftX1;
	
	private double innerRightX1;
	
	private double outerRightX1;
	
	private double outerLeftX1;
	
	private double outerLeftX2;
	
	private double outerRightX2;
	
	private double innerLeftX2;
	
	private double innerRightX2;
	
	private double outerRightBottomY;
	
	private double outerLeftBottomY;
	
	private double innerLeftY;
	
	private double innerRightY;
	
	private double innerTopY;
	
	private double innerBottomY;
	
	/**
	 * Example at 1000 x 1000 with defaults: radiusX = 525.73 and radiusY = centerY = 552.79. The
	 * side tips land at x ≈ 0 and 1000 on y = 381.96, and the lower tips at x = 190.98 and 809.02
	 * on y ≈ 1000.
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
		double centerY = height / 2.0 * verticalFactor / 100000.0;
		double outerDx1 = Math.cos(Math.toRadians(18.0)) * radiusX;
		// The angles 306° and 342° have negative sines, so subtracting outerDy2 and innerDy2 from
		// centerY moves those points below the centre. Since cos 306° = cos 54° and cos 342° = cos
		// 18°, the x offsets stay positive.
		double outerDx2 = Math.cos(Math.toRadians(306.0)) * radiusX;
		double outerDy1 = Math.sin(Math.toRadians(18.0)) * radiusY;
		double outerDy2 = Math.sin(Math.toRadians(306.0)) * radiusY;
		outerLeftX1 = width / 2.0 + 0.0 - outerDx1;
		outerLeftX2 = width / 2.0 + 0.0 - outerDx2;
		outerRightX2 = outerDx2 + width / 2.0 - 0.0;
		outerRightX1 = outerDx1 + width / 2.0 - 0.0;
		outerLeftBottomY = 0.0 + centerY - outerDy1;
		outerRightBottomY = 0.0 + centerY - outerDy2;
		// inner radii scaled by the adjustment
		double innerRadiusX = radiusX * adj / 50000.0;
		// With the default 19098 the scale factor is 0.38196, giving innerRadiusX = 200.81 and
		// innerRadiusY = 211.14 in the 1000 x 1000 example.
		double innerRadiusY = adj * radiusY / 50000.0;
		double innerDx1 = Math.cos(Math.toRadians(342.0)) * innerRadiusX;
		double innerDx2 = innerRadiusX * Math.cos(Math.toRadians(54.0));
		double innerDy1 = Math.sin(Math.toRadians(54.0)) * innerRadiusY;
		double innerDy2 = Math.sin(Math.toRadians(342.0)) * innerRadiusY;
		innerLeftX1 = width / 2.0 + 0.0 - innerDx1;
		innerLeftX2 = width / 2.0 + 0.0 - innerDx2;
		innerRightX2 = innerDx2 + width / 2.0 - 0.0;
		innerRightX1 = width / 2.0 + innerDx1 - 0.0;
		innerLeftY = 0.0 + centerY - innerDy1;
		innerRightY = 0.0 + centerY - innerDy2;
		innerBottomY = centerY + innerRadiusY - 0.0;
		innerTopY = 0.0 + centerY - innerRadiusY;
	}
	
	/**
	 * Truncated bounds of the inner vertices: (309, 381, 690, 763) in the example, from
	 * innerLeftX1 = 309.02, innerLeftY = 381.97, innerRightX1 = 690.98 and innerBottomY = 763.92.
	 */
	@Override
	public final Rect2 getPath() {
		int left = (int) innerLeftX1;
		int top = (int) innerLeftY;
		int right = (int) innerRightX1;
		int bottom = (int) innerBottomY;
		return new Rect2(left, top, right, bottom);
	}
	
	/**
	 * Visits the left, top, right, lower-right and lower-left tips with an inner vertex after
	 * each, ten vertices in all, closed back to the left tip.
	 */
	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(outerLeftX1, outerLeftBottomY));
		path.addCommand(new LineTo(innerLeftX2, innerLeftY));
		path.addCommand(new LineTo(width / 2.0, 0.0));
		path.addCommand(new LineTo(innerRightX2, innerLeftY));
		path.addCommand(new LineTo(outerRightX1, outerLeftBottomY));
		path.addCommand(new LineTo(innerRightX1, innerRightY));
		path.addCommand(new LineTo(outerRightX2, outerRightBottomY));
		path.addCommand(new LineTo(width / 2.0, innerBottomY));
		path.addCommand(new LineTo(outerLeftX2, outerRightBottomY));
		path.addCommand(new LineTo(innerLeftX1, innerRightY));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}
	
}
