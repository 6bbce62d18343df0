/*
 * Builds a six-pointed star outline sized to the inherited width and height. The adjustment sets
 * how far the inner vertices sit from the centre, and the horizontal factor stretches the side
 * tips. onSizeChanged clamps the adjustment and stores every vertex coordinate in fields. getPath
 * and getCommands only read those fields, so onSizeChanged must run after any size change and
 * before either of them.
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
 * Star with 6 points.
 */
public class HexagonShape2 extends Geometry {
	
	/**
	 * Inner-radius control: 50000 puts the inner vertices at the full outer radius and 0 collapses
	 * them to the centre. onSizeChanged clamps it to that range.
	 */
	private double adjustment;
	
	/**
	 * Horizontal factor.
	 */
	private double horizontalFactor;
	
	public HexagonShape2() {
		adjustment = 28868;
		horizontalFactor = 115470;
	}
	
	public HexagonShape2(double adjustment, double horizontalFactor) {
		this();
		this.adjustment = adjustment;
		this.horizontalFactor = horizontalFactor;
	}
	
	/**
	 * Only the "adj" and "hf" keys are read. A missing key keeps the default, and a value that is
	 * not a Double fails the cast.
	 */
	public HexagonShape2(Map avLst) {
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
	}
	
	private double leftX;
	
	private double upperY;
	
	private double rightX;
	
	private double lowerY;
	
	private double innerTopY;
	
	private double outerLeftX;
	
	private double outerRightX;
	
	private double outerBottomY;
	
	private double innerLeftX;
	
	private double innerRightX;
	
	/**
	 * Worked example at 1000 x 1000 with defaults: radiusX = 577.35, so outerDx = 500 and the side
	 * tips land on x = 0 and 1000. innerRadiusY = 288.68 gives upperY = 250 and lowerY = 750.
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
		// Only the x radius uses horizontalFactor; the vertical offsets below use height/2
		// directly.
		double radiusX = width / 2.0 * horizontalFactor / 100000.0;
		double outerDx = Math.cos(Math.toRadians(30.0)) * radiusX;
		outerLeftX = width / 2.0 + 0.0 - outerDx;
		outerRightX = outerDx + width / 2.0 - 0.0;
		outerBottomY = height / 2.0 + height / 4.0 - 0.0;
		// inner radii scaled by the adjustment
		double innerRadiusX = radiusX * adj / 50000.0;
		double innerRadiusY = adj * (height / 2.0) / 50000.0;
		double innerHalfX = 1.0 * innerRadiusX / 2.0;
		leftX = width / 2.0 + 0.0 - innerRadiusX;
		innerLeftX = width / 2.0 + 0.0 - innerHalfX;
		innerRightX = innerHalfX + width / 2.0 - 0.0;
		rightX = innerRadiusX + width / 2.0 - 0.0;
		double innerDy = Math.sin(Math.toRadians(60.0)) * innerRadiusY;
		upperY = height / 2.0 + 0.0 - innerDy;
		lowerY = innerDy + height / 2.0 - 0.0;
		innerTopY = height / 2.0 + 0.0 - innerRadiusY;
	}
	
	/**
	 * Truncates the inner-vertex bounds to ints, giving (166, 250, 833, 750) in the example above.
	 */
	@Override
	public final Rect2 getPath() {
		int left = (int) leftX;
		int top = (int) upperY;
		int right = (int) rightX;
		int bottom = (int) lowerY;
		return new Rect2(left, top, right, bottom);
	}
	
	/**
	 * Vertices alternate tip and inner vertex, starting at the upper-left tip. The top and bottom
	 * tips are pinned to y = 0 and y = height.
	 */
	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(outerLeftX, height / 4.0));
		path.addCommand(new LineTo(innerLeftX, upperY));
		path.addCommand(new LineTo(width / 2.0, 0.0));
		path.addCommand(new LineTo(innerRightX, upperY));
		path.addCommand(new LineTo(outerRightX, height / 4.0));
		path.addCommand(new LineTo(rightX, height / 2.0));
		path.addCommand(new LineTo(outerRightX, outerBottomY));
		path.addCommand(new LineTo(innerRightX, lowerY));
		path.addCommand(new LineTo(width / 2.0, height));
		path.addCommand(new LineTo(innerLeftX, lowerY));
		path.addCommand(new LineTo(outerLeftX, outerBottomY));
		path.addCommand(new LineTo(leftX, height / 2.0));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}
	
}
