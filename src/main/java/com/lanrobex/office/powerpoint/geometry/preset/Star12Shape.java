/*
 * Builds a 24-pointed star with four tips at the edge midpoints and five more per quadrant at 15°
 * steps on the half-width, half-height ellipse. Its 24 inner vertices lie on a smaller ellipse
 * whose radius the adjustment sets. onSizeChanged clamps the adjustment, computes each offset from
 * the box centre and stores the mirrored left/right and top/bottom coordinates in fields. It also
 * stores a rectangle taken from the inner ellipse at 45°. getPath and getCommands read only those
 * fields plus width and height, so onSizeChanged must run after every size change before either is
 * called.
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
 * Star with 24 points.
 */
public class Star12Shape extends Geometry {
	
	/**
	 * Clamped to 0..50000 in onSizeChanged. At 50000 the inner ellipse equals the outer one, and
	 * at 0 every inner vertex meets at the centre.
	 */
	private double adjustment;
	
	public Star12Shape() {
		adjustment = 37500;
	}
	
	public Star12Shape(double adjustment) {
		this();
		this.adjustment = adjustment;
	}
	
	public Star12Shape(Map avLst) {
		this();
		Double v;
		v = (Double) avLst.get("adj");
		if (v != null) {
			this.adjustment = v.doubleValue();
		}
	}
	
	/**
	 * Corners of the rectangle getPath returns, taken from the inner radii at 45° in
	 * onSizeChanged.
	 */
	private double tipLeftX;
	
	private double tipLeftY;
	
	private double tipRightX;
	
	private double tipRightY;
	
	private double centerTopY;
	
	private double outerLeftX1;
	
	private double outerLeftX2;
	
	private double outerLeftX3;
	
	private double outerLeftX4;
	
	private double outerLeftX5;
	
	private double outerRightX1;
	
	private double outerRightX2;
	
	private double outerRightX3;
	
	private double outerRightX4;
	
	private double outerRightX5;
	
	/**
	 * Index k of the outer fields is the tip at 15·k degrees from the horizontal axis. So
	 * outerTopY1 is the lowest of the upper tips and outerTopY5 the highest.
	 */
	private double outerTopY1;
	
	private double outerTopY2;
	
	private double outerTopY3;
	
	private double outerTopY4;
	
	private double outerTopY5;
	
	private double outerBottomY1;
	
	private double outerBottomY2;
	
	private double outerBottomY3;
	
	private double outerBottomY4;
	
	private double outerBottomY5;
	
	/**
	 * innerLeftXk pairs with innerTopYk. Index 1 lies nearest the horizontal axis and index 6
	 * nearest the vertical axis, and getCommands visits each between two neighbouring tips.
	 */
	private double innerLeftX1;
	
	private double innerLeftX2;
	
	private double innerLeftX3;
	
	private double innerLeftX4;
	
	private double innerLeftX5;
	
	private double innerLeftX6;
	
	private double innerRightX1;
	
	private double innerRightX2;
	
	private double innerRightX3;
	
	private double innerRightX4;
	
	private double innerRightX5;
	
	private double innerRightX6;
	
	private double innerTopY1;
	
	private double innerTopY2;
	
	private double innerTopY3;
	
	private double innerTopY4;
	
	private double innerTopY5;
	
	private double innerTopY6;
	
	private double innerBottomY1;
	
	private double innerBottomY2;
	
	private double innerBottomY3;
	
	private double innerBottomY4;
	
	private double innerBottomY5;
	
	private double innerBottomY6;
	
	/**
	 * Worked example at 1000 x 1000: outerDx1 = 500·cos 15° = 482.96, so outerLeftX1 = 17.04 and
	 * outerTopY1 = 500 − 129.41 = 370.59. With the default 37500 the inner radius is 375, so
	 * innerLeftX1 = 500 − 371.79 = 128.21.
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
		double outerDx1 = width / 2.0 * Math.cos(Math.toRadians(15.0));
		double outerDx2 = width / 2.0 * Math.cos(Math.toRadians(30.0));
		double outerDx3 = width / 2.0 * Math.cos(Math.toRadians(45.0));
		// width/4 here and height/4 below equal the 60° and 30° offsets, because cos 60° and sin
		// 30° are both 1/2.
		double outerDx4 = width / 4.0;
		double outerDx5 = width / 2.0 * Math.cos(Math.toRadians(75.0));
		double outerDy5 = height / 2.0 * Math.sin(Math.toRadians(75.0));
		double outerDy4 = height / 2.0 * Math.sin(Math.toRadians(60.0));
		double outerDy3 = height / 2.0 * Math.sin(Math.toRadians(45.0));
		double outerDy2 = height / 4.0;
		double outerDy1 = height / 2.0 * Math.sin(Math.toRadians(15.0));
		outerLeftX1 = width / 2.0 + 0.0 - outerDx1;
		outerLeftX2 = width / 2.0 + 0.0 - outerDx2;
		outerLeftX3 = width / 2.0 + 0.0 - outerDx3;
		outerLeftX4 = width / 2.0 + 0.0 - outerDx4;
		outerLeftX5 = width / 2.0 + 0.0 - outerDx5;
		outerRightX5 = outerDx5 + width / 2.0 - 0.0;
		outerRightX4 = outerDx4 + width / 2.0 - 0.0;
		outerRightX3 = outerDx3 + width / 2.0 - 0.0;
		outerRightX2 = outerDx2 + width / 2.0 - 0.0;
		outerRightX1 = outerDx1 + width / 2.0 - 0.0;
		outerTopY5 = height / 2.0 + 0.0 - outerDy5;
		outerTopY4 = height / 2.0 + 0.0 - outerDy4;
		outerTopY3 = height / 2.0 + 0.0 - outerDy3;
		outerTopY2 = height / 2.0 + 0.0 - outerDy2;
		outerTopY1 = height / 2.0 + 0.0 - outerDy1;
		outerBottomY1 = height / 2.0 + outerDy1 - 0.0;
		outerBottomY2 = height / 2.0 + outerDy2 - 0.0;
		outerBottomY3 = height / 2.0 + outerDy3 - 0.0;
		outerBottomY4 = height / 2.0 + outerDy4 - 0.0;
		outerBottomY5 = height / 2.0 + outerDy5 - 0.0;
		// inner radii scaled by the adjustment
		double innerRadiusX = width / 2.0 * adj / 50000.0;
		double innerRadiusY = adj * (height / 2.0) / 50000.0;
		// The same per-100000 multipliers serve both axes in reverse order, so innerDxk and
		// innerDy(7 − k) are the same fraction of their radius.
		double innerDx1 = 99144.0 * innerRadiusX / 100000.0;
		double innerDx2 = 92388.0 * innerRadiusX / 100000.0;
		double innerDx3 = 79335.0 * innerRadiusX / 100000.0;
		double innerDx4 = 60876.0 * innerRadiusX / 100000.0;
		double innerDx5 = 38268.0 * innerRadiusX / 100000.0;
		double innerDx6 = 13053.0 * innerRadiusX / 100000.0;
		double innerDy6 = 99144.0 * innerRadiusY / 100000.0;
		double innerDy5 = 92388.0 * innerRadiusY / 100000.0;
		double innerDy4 = 79335.0 * innerRadiusY / 100000.0;
		double innerDy3 = 60876.0 * innerRadiusY / 100000.0;
		double innerDy2 = 38268.0 * innerRadiusY / 100000.0;
		double innerDy1 = 13053.0 * innerRadiusY / 100000.0;
		innerLeftX1 = width / 2.0 + 0.0 - innerDx1;
		innerLeftX2 = width / 2.0 + 0.0 - innerDx2;
		innerLeftX3 = width / 2.0 + 0.0 - innerDx3;
		innerLeftX4 = width / 2.0 + 0.0 - innerDx4;
		innerLeftX5 = width / 2.0 + 0.0 - innerDx5;
		innerLeftX6 = width / 2.0 + 0.0 - innerDx6;
		innerRightX6 = innerDx6 + width / 2.0 - 0.0;
		innerRightX5 = innerDx5 + width / 2.0 - 0.0;
		innerRightX4 = innerDx4 + width / 2.0 - 0.0;
		innerRightX3 = innerDx3 + width / 2.0 - 0.0;
		innerRightX2 = innerDx2 + width / 2.0 - 0.0;
		innerRightX1 = innerDx1 + width / 2.0 - 0.0;
		innerTopY6 = height / 2.0 + 0.0 - innerDy6;
		innerTopY5 = height / 2.0 + 0.0 - innerDy5;
		innerTopY4 = height / 2.0 + 0.0 - innerDy4;
		innerTopY3 = height / 2.0 + 0.0 - innerDy3;
		innerTopY2 = height / 2.0 + 0.0 - innerDy2;
		innerTopY1 = height / 2.0 + 0.0 - innerDy1;
		innerBottomY1 = height / 2.0 + innerDy1 - 0.0;
		innerBottomY2 = height / 2.0 + innerDy2 - 0.0;
		innerBottomY3 = height / 2.0 + innerDy3 - 0.0;
		innerBottomY4 = height / 2.0 + innerDy4 - 0.0;
		innerBottomY5 = height / 2.0 + innerDy5 - 0.0;
		innerBottomY6 = height / 2.0 + innerDy6 - 0.0;
		// text rectangle
		double textDx = innerRadiusX * Math.cos(Math.toRadians(45.0));
		// At 1000 x 1000 with 37500, textDx = textDy = 375·cos 45° = 265.17, giving corners
		// (234.83, 234.83) and (765.17, 765.17).
		double textDy = Math.sin(Math.toRadians(45.0)) * innerRadiusY;
		tipLeftX = width / 2.0 + 0.0 - textDx;
		tipLeftY = height / 2.0 + 0.0 - textDy;
		tipRightX = textDx + width / 2.0 - 0.0;
		tipRightY = height / 2.0 + textDy - 0.0;
		centerTopY = height / 2.0 + 0.0 - innerRadiusY;
	}
	
	/**
	 * Truncates those corners to ints, (234, 234, 765, 765) in the example. An adjustment of 0
	 * shrinks the rectangle to the centre point.
	 */
	@Override
	public final Rect2 getPath() {
		int left = (int) tipLeftX;
		int top = (int) tipLeftY;
		int right = (int) tipRightX;
		int bottom = (int) tipRightY;
		return new Rect2(left, top, right, bottom);
	}
	
	/**
	 * Starts at the left tip and climbs the upper-left quadrant, alternating inner vertex and tip
	 * from index 1 to 6. It reaches the top tip and then repeats the pattern mirrored through the
	 * other three quadrants, 48 vertices in all.
	 */
	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0.0, height / 2.0));
		path.addCommand(new LineTo(innerLeftX1, innerTopY1));
		path.addCommand(new LineTo(outerLeftX1, outerTopY1));
		path.addCommand(new LineTo(innerLeftX2, innerTopY2));
		path.addCommand(new LineTo(outerLeftX2, outerTopY2));
		path.addCommand(new LineTo(innerLeftX3, innerTopY3));
		path.addCommand(new LineTo(outerLeftX3, outerTopY3));
		path.addCommand(new LineTo(innerLeftX4, innerTopY4));
		path.addCommand(new LineTo(outerLeftX4, outerTopY4));
		path.addCommand(new LineTo(innerLeftX5, innerTopY5));
		path.addCommand(new LineTo(outerLeftX5, outerTopY5));
		path.addCommand(new LineTo(innerLeftX6, innerTopY6));
		// The four axis tips use the box edges directly rather than any offset field.
		path.addCommand(new LineTo(width / 2.0, 0.0));
		path.addCommand(new LineTo(innerRightX6, innerTopY6));
		path.addCommand(new LineTo(outerRightX5, outerTopY5));
		path.addCommand(new LineTo(innerRightX5, innerTopY5));
		path.addCommand(new LineTo(outerRightX4, outerTopY4));
		path.addCommand(new LineTo(innerRightX4, innerTopY4));
		path.addCommand(new LineTo(outerRightX3, outerTopY3));
		path.addCommand(new LineTo(innerRightX3, innerTopY3));
		path.addCommand(new LineTo(outerRightX2, outerTopY2));
		path.addCommand(new LineTo(innerRightX2, innerTopY2));
		path.addCommand(new LineTo(outerRightX1, outerTopY1));
		path.addCommand(new LineTo(innerRightX1, innerTopY1));
		path.addCommand(new LineTo(width, height / 2.0));
		// The lower-right quadrant reuses the right-side X fields with the bottom Y fields,
		// walking index 1 to 6 down to the bottom tip.
		path.addCommand(new LineTo(innerRightX1, innerBottomY1));
		path.addCommand(new LineTo(outerRightX1, outerBottomY1));
		path.addCommand(new LineTo(innerRightX2, innerBottomY2));
		path.addCommand(new LineTo(outerRightX2, outerBottomY2));
		path.addCommand(new LineTo(innerRightX3, innerBottomY3));
		path.addCommand(new LineTo(outerRightX3, outerBottomY3));
		path.addCommand(new LineTo(innerRightX4, innerBottomY4));
		path.addCommand(new LineTo(outerRightX4, outerBottomY4));
		path.addCommand(new LineTo(innerRightX5, innerBottomY5));
		path.addCommand(new LineTo(outerRightX5, outerBottomY5));
		path.addCommand(new LineTo(innerRightX6, innerBottomY6));
		path.addCommand(new LineTo(width / 2.0, height));
		// The lower-left quadrant walks the indices back from 6 to 1, ending beside the left tip,
		// where ClosePath joins the start.
		path.addCommand(new LineTo(innerLeftX6, innerBottomY6));
		path.addCommand(new LineTo(outerLeftX5, outerBottomY5));
		path.addCommand(new LineTo(innerLeftX5, innerBottomY5));
		path.addCommand(new LineTo(outerLeftX4, outerBottomY4));
		path.addCommand(new LineTo(innerLeftX4, innerBottomY4));
		path.addCommand(new LineTo(outerLeftX3, outerBottomY3));
		path.addCommand(new LineTo(innerLeftX3, innerBottomY3));
		path.addCommand(new LineTo(outerLeftX2, outerBottomY2));
		path.addCommand(new LineTo(innerLeftX2, innerBottomY2));
		path.addCommand(new LineTo(outerLeftX1, outerBottomY1));
		path.addCommand(new LineTo(innerLeftX1, innerBottomY1));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}
	
}
