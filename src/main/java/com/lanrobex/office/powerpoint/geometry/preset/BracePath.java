/*
 * Builds a right-pointing arrow outline with a V notch cut into the tail of its shaft, plus a text
 * rectangle between the notch tip and its mirror point. adj1 sets the shaft height as a fraction
 * of the full height, and adj2 sets the head length in units of the shorter side. onSizeChanged
 * clamps both and must run before getPath or getCommands.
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

public class BracePath extends Geometry {
	private double adjustment1 = 50000D;
	private double adjustment2 = 50000D;
	private double maxAdjust;
	private double topY;
	private double rightX;
	private double bottomY;
	private double innerX;
	private double outerX;

	public BracePath() {
	}

	public BracePath(final double adjustment1, final double adjustment2) {
		this();
		this.adjustment1 = adjustment1;
		this.adjustment2 = adjustment2;
	}

	public BracePath(final Map map) {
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
		// Upper bound for adj2, at which the head spans the whole width; width 300 and height 100
		// give 300000, so headLength is 300000 * 100 / 100000 = 300.
		maxAdjust = width * 100000D / Math.min(width, height);
		final double adjBound1;
		if (adjustment1 < 0D) {
			adjBound1 = 0D;
		} else if (adjustment1 > 100000D) {
			adjBound1 = 100000D;
		} else {
			adjBound1 = adjustment1;
		}
		final double adjBound2;
		if (adjustment2 < 0D) {
			adjBound2 = 0D;
		} else if (adjustment2 > maxAdjust) {
			adjBound2 = maxAdjust;
		} else {
			adjBound2 = adjustment2;
		}
		final double headLength = adjBound2 * Math.min(width, height) / 100000D;
		rightX = width + 0D - headLength;
		// Half the shaft height; adjBound1 of 100000 makes the shaft as tall as the shape.
		final double adjH1 = adjBound1 * height / 200000D;
		topY = height / 2D + 0D - adjH1;
		bottomY = height / 2D + adjH1 - 0D;
		// Notch depth is chosen so that the notch edges have the same slope as the head edges,
		// half the height over headLength.
		innerX = adjH1 * headLength / (height / 2D);
		outerX = width + 0D - innerX;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) innerX, (int) topY, (int) outerX, (int) bottomY);
	}

	@Override
	public final List getCommands() {
		final List list = new ArrayList();
		final Path2 path = new Path2();
		// Outline order: the shaft top, the head out to its tip at mid-height, the shaft bottom,
		// then in to the notch tip before closing.
		path.addCommand(new MoveTo(0D, topY));
		path.addCommand(new LineTo(rightX, topY));
		path.addCommand(new LineTo(rightX, 0D));
		path.addCommand(new LineTo(width, height / 2D));
		path.addCommand(new LineTo(rightX, height));
		path.addCommand(new LineTo(rightX, bottomY));
		path.addCommand(new LineTo(0D, bottomY));
		path.addCommand(new LineTo(innerX, height / 2D));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

}
