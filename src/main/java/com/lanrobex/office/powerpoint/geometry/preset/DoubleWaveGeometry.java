/*
 * Draws one closed seven-vertex polygon whose width and height are scaled by hf and vf, each in
 * 1/100000 units. onSizeChanged caches every vertex coordinate. getCommands joins the vertices in
 * order, and getPath reads them for the text box, so onSizeChanged must run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DoubleWaveGeometry extends Geometry {

	private double hf, vf;
	private double y1, y2, y4;

	public DoubleWaveGeometry() {
		this.hf = 102572;
		this.vf = 105210;
	}

	public DoubleWaveGeometry(double hf, double vf) {
		this();
		this.hf = hf;
		this.vf = vf;
	}

	/**
	 * Only the keys hf and vf are read; a missing key keeps its default, and a value that is not a
	 * Double throws ClassCastException.
	 */
	public DoubleWaveGeometry(Map adj) {
		this();
		Double valValue = (Double) adj.get("hf");
		if (valValue != null)
			this.hf = valValue;
		Double speedValue = (Double) adj.get("vf");
		if (speedValue != null)
			this.vf = speedValue;
	}

	@Override
	public final void onSizeChanged() {
		// With width 100 and hf 102572 the half width is 51.286, so dx1 is about 50 and the outer
		// left and right vertices land near x 0 and x 100.
		double scaledHalfWidth = width / 2 * hf / 100000;
		double scaledHalfHeight = height / 2 * vf / 100000;
		// Computed with the same formula as scaledHalfHeight, so the two are equal.
		double scaledCenterY = height / 2 * vf / 100000;
		double dx1 = 97493 * scaledHalfWidth / 100000;
		double dx2 = 78183 * scaledHalfWidth / 100000;
		double dx3 = scaledHalfWidth * 43388 / 100000;
		leftOuter = width / 2 + 0 - dx1;
		left = width / 2 + 0 - dx2;
		leftTop = width / 2 + 0 - dx3;
		rightMiddle = dx3 + width / 2 - 0;
		right = width / 2 + dx2 - 0;
		rightTop = width / 2 + dx1 - 0;
		// With height 100 and vf 105210: y4 ≈ 52.605 - 32.80 = 19.81, y2 ≈ 64.31 and y1 ≈ 100.0,
		// so the bottom edge sits on the shape's bottom.
		y4 = 0 + scaledCenterY - 62349 * scaledHalfHeight / 100000;
		y2 = scaledCenterY + 22252 * scaledHalfHeight / 100000 - 0;
		y1 = scaledCenterY + scaledHalfHeight * 90097 / 100000 - 0;
		// Mirrors y4 from the bottom (≈ 80.19 in the example) to give the lower edge of the text
		// box.
		leftBottom = height + 0 - y4;
	}

	private double left;
	private double leftTop;
	private double right;
	private double rightMiddle;
	private double leftBottom;
	private double rightTop;
	private double leftOuter;

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) left, (int) y4, (int) right, (int) leftBottom);
	}

	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(leftOuter, y2));
		path.addCommand(new LineTo(left, y4));
		// Apex vertex at the top centre.
		path.addCommand(new LineTo(width / 2, 0));
		path.addCommand(new LineTo(right, y4));
		path.addCommand(new LineTo(rightTop, y2));
		path.addCommand(new LineTo(rightMiddle, y1));
		path.addCommand(new LineTo(leftTop, y1));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}
}
