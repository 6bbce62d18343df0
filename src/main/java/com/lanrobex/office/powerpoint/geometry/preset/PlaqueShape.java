/*
 * Builds a four-pointed star with tips at the midpoints of the four box edges. Its inner vertices
 * lie on the diagonals at a radius set by the adjustment. onSizeChanged clamps the adjustment and
 * stores the inner coordinates that getPath and getCommands read, so it must run first after a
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
 * Star with 4 points.
 */
public class PlaqueShape extends Geometry {
	
	/**
	 * Clamped to 0..50000 in onSizeChanged; at 50000 the inner radius equals half the width and
	 * half the height.
	 */
	private double adjustment;
	
	public PlaqueShape() {
		adjustment = 12500;
	}
	
	public PlaqueShape(double adjustment) {
		this();
		this.adjustment = adjustment;
	}
	
	public PlaqueShape(Map avLst) {
		this();
		Double v;
		v = (Double) avLst.get("adj");
		if (v != null) {
			this.adjustment = v.doubleValue();
		}
	}
	
	private double leftX;
	
	private double topY;
	
	private double rightX;
	
	private double bottomY;
	
	private double innerTopY;
	
	/**
	 * Example at 1000 x 1000 with the default 12500: the radius is 125 and dx = dy = 88.39, so
	 * leftX = topY = 411.6 and rightX = bottomY = 588.4.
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
		double radiusX = width / 2.0 * adj / 50000.0;
		double radiusY = adj * (height / 2.0) / 50000.0;
		double dx = Math.cos(Math.toRadians(45.0)) * radiusX;
		double dy = Math.sin(Math.toRadians(45.0)) * radiusY;
		leftX = width / 2.0 + 0.0 - dx;
		rightX = dx + width / 2.0 - 0.0;
		topY = height / 2.0 + 0.0 - dy;
		bottomY = height / 2.0 + dy - 0.0;
		innerTopY = 0.0 + height / 2.0 - radiusY;
	}
	
	/**
	 * Truncates the inner vertices' bounds to ints, giving (411, 411, 588, 588) in the example
	 * above.
	 */
	@Override
	public final Rect2 getPath() {
		int left = (int) leftX;
		int top = (int) topY;
		int right = (int) rightX;
		int bottom = (int) bottomY;
		return new Rect2(left, top, right, bottom);
	}
	
	/**
	 * Alternates edge-midpoint tips and diagonal inner vertices, starting at the left tip, eight
	 * vertices in all.
	 */
	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0.0, height / 2.0));
		path.addCommand(new LineTo(leftX, topY));
		path.addCommand(new LineTo(width / 2.0, 0.0));
		path.addCommand(new LineTo(rightX, topY));
		path.addCommand(new LineTo(width, height / 2.0));
		path.addCommand(new LineTo(rightX, bottomY));
		path.addCommand(new LineTo(width / 2.0, height));
		path.addCommand(new LineTo(leftX, bottomY));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}
	
}
