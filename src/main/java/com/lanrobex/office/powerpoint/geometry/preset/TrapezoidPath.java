/*
 * Builds a trapezoid whose bottom edge is the full width and whose top edge is inset from the left
 * by adj1 and from the right by adj2. Both insets are in 100000ths of the shorter side and are
 * clamped to 0..width2. onSizeChanged must run before getPath or getCommands, which read the
 * insets and text corners it stores.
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

public class TrapezoidPath extends Geometry {
	private double adjustment1 = 25000D;
	private double adjustment2 = 25000D;
	private double width2;
	private double halfThickness;
	private double rightSlantX;
	private double leftSlantX;
	private double slantY;
	private double thickness;
	private double rightInnerX;
	private double midX;

	public TrapezoidPath() {
	}

	public TrapezoidPath(final double adjustment1, final double adjustment2) {
		this();
		this.adjustment1 = adjustment1;
		this.adjustment2 = adjustment2;
	}

	public TrapezoidPath(final Map map) {
		this();
		final Double adj1 = (Double) map.get("adj1");
		if (adj1 != null) {
			adjustment1 = adj1;
		}
		final Double adj2 = (Double) map.get("adj2");
		if (adj2 != null) {
			adjustment2 = adj2;
		}
	}

	@Override
	public final void onSizeChanged() {
		// Upper bound for both adjustments, at which one inset reaches half the width; width 200
		// and height 100 give width2 100000 and an inset of 100.
		width2 = 50000D * width / Math.min(width, height);
		final double adjBound1;
		if (adjustment1 < 0D) {
			adjBound1 = 0D;
		} else if (adjustment1 > width2) {
			adjBound1 = width2;
		} else {
			adjBound1 = adjustment1;
		}
		final double adjBound2;
		if (adjustment2 < 0D) {
			adjBound2 = 0D;
		} else if (adjustment2 > width2) {
			adjBound2 = width2;
		} else {
			adjBound2 = adjustment2;
		}
		halfThickness = Math.min(width, height) * adjBound1 / 200000D;
		thickness = Math.min(width, height) * adjBound1 / 100000D;
		// Example with the defaults, width 200 and height 100: thickness 25 and dx2 25, so the top
		// edge runs from x 25 to rightInnerX 175.
		final double dx2 = Math.min(width, height) * adjBound2 / 100000D;
		rightInnerX = width + 0D - dx2;
		midX = (width + rightInnerX) / 2D;
		// The text corners move inward by a third of the width or height, scaled by adj / width2;
		// the example gives leftSlantX 16.67, slantY 8.33 and rightSlantX 183.33.
		leftSlantX = width / 3D * adjBound1 / width2;
		slantY = Math.max(adjBound1, adjBound2) * (height / 3D) / width2;
		final double rightInset = width / 3D * adjBound2 / width2;
		rightSlantX = 0D + width - rightInset;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) leftSlantX, (int) slantY, (int) rightSlantX, (int) height);
	}

	@Override
	public final List getCommands() {
		final List list = new ArrayList();
		final Path2 path = new Path2();
		path.addCommand(new MoveTo(0D, height));
		path.addCommand(new LineTo(thickness, 0D));
		path.addCommand(new LineTo(rightInnerX, 0D));
		path.addCommand(new LineTo(width, height));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

}
