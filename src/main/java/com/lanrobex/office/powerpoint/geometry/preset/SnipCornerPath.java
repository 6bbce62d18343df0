/*
 * Builds a plus-shaped outline centred in the bounds, made of a horizontal and a vertical bar. The
 * bar thickness comes from one adjustment clamped to 0..73490, in 100000ths of the shorter side,
 * and the bar lengths are a fixed fraction of width and height. onSizeChanged fills the corner
 * coordinates that getPath and getCommands read, so it must run first.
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

public class SnipCornerPath extends Geometry {
	private double adjustment = 23520D;
	private double rightBottomY;
	private double bottomY;
	private double leftTopY;
	private double topY;
	private double leftX;
	private double leftInnerX;
	private double rightInnerX;
	private double rightX;

	public SnipCornerPath() {
	}

	public SnipCornerPath(final double adjustment) {
		this();
		this.adjustment = adjustment;
	}

	/**
	 * This map constructor reads the key "adj1", not "adj"; a missing key keeps the default.
	 */
	public SnipCornerPath(final Map map) {
		this();
		final Double adj1 = (Double) map.get("adj1");
		if (adj1 != null) {
			adjustment = adj1;
		}
	}

	@Override
	public final void onSizeChanged() {
		final double adjBound1;
		if (adjustment < 0D) {
			adjBound1 = 0D;
		} else if (adjustment > 73490D) {
			adjBound1 = 73490D;
		} else {
			adjBound1 = adjustment;
		}
		// Example with width 200, height 100 and the default: halfSpanX 73.49, halfSpanY 36.745,
		// halfBar 11.76, so leftX 26.51, leftInnerX 88.24, rightInnerX 111.76, rightX 173.49,
		// leftTopY 13.255, topY 38.24, rightBottomY 61.76, bottomY 86.745.
		final double halfSpanX = width * 73490D / 200000D;
		final double halfSpanY = height * 73490D / 200000D;
		final double halfBar = adjBound1 * Math.min(width, height) / 200000D;
		leftX = 0D + width / 2D - halfSpanX;
		leftInnerX = 0D + width / 2D - halfBar;
		rightInnerX = width / 2D + halfBar - 0D;
		rightX = halfSpanX + width / 2D - 0D;
		leftTopY = 0D + height / 2D - halfSpanY;
		topY = 0D + height / 2D - halfBar;
		rightBottomY = halfBar + height / 2D - 0D;
		bottomY = height / 2D + halfSpanY - 0D;
	}

	@Override
	public final Rect2 getPath() {
		// The text rectangle spans leftX..rightX by topY..rightBottomY.
		return new Rect2((int) leftX, (int) topY, (int) rightX, (int) rightBottomY);
	}

	@Override
	public final List getCommands() {
		final List list = new ArrayList();
		final Path2 path = new Path2();
		// Twelve corners in order: from the left arm, up and over the top arm, around the right
		// arm, down and around the bottom arm, then back along the left arm.
		path.addCommand(new MoveTo(leftX, topY));
		path.addCommand(new LineTo(leftInnerX, topY));
		path.addCommand(new LineTo(leftInnerX, leftTopY));
		path.addCommand(new LineTo(rightInnerX, leftTopY));
		path.addCommand(new LineTo(rightInnerX, topY));
		path.addCommand(new LineTo(rightX, topY));
		path.addCommand(new LineTo(rightX, rightBottomY));
		path.addCommand(new LineTo(rightInnerX, rightBottomY));
		path.addCommand(new LineTo(rightInnerX, bottomY));
		path.addCommand(new LineTo(leftInnerX, bottomY));
		path.addCommand(new LineTo(leftInnerX, rightBottomY));
		path.addCommand(new LineTo(leftX, rightBottomY));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

}
