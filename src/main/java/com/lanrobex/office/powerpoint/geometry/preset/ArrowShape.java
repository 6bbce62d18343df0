/*
 * Builds an upward bent arrow: a bar along the bottom edge turns up into a vertical shaft near the
 * right side, which ends in a triangular head touching the top. The constructors only store three
 * adjust values (default 25000, map keys adj1 to adj3). onSizeChanged turns them into coordinates
 * from the current width and height, and getPath and getCommands only read those fields.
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

public class ArrowShape extends Geometry {

	private double adjX = 25000;
	private double adjY = 25000;
	private double adjZ = 25000;

	private double yTop;
	private double xLeft;
	private double xRight;
	private double xRightOuter;
	private double yLower;
	private double xHalfRight;
	private double yTopMid;
	private double yLowerMid;
	private double xLeftMid;

	public ArrowShape() {
		super();
	}

	public ArrowShape(double adjX, double adjY, double adjZ) {
		this();
		this.adjX = adjX;
		this.adjY = adjY;
		this.adjZ = adjZ;
	}

	/**
	 * Keys that are absent or map to null keep their defaults; a present value that is not a
	 * Double fails the cast with ClassCastException.
	 */
	@SuppressWarnings("boxing")
	public ArrowShape(Map adj) {
		this();
		Double value = (Double) adj.get("adj1");
		if (value != null) {
			adjX = value;
		}
		value = (Double) adj.get("adj2");
		if (value != null) {
			adjY = value;
		}
		value = (Double) adj.get("adj3");
		if (value != null) {
			adjZ = value;
		}
	}

	@Override
	public final void onSizeChanged() {
		// Each adjust is clamped to 0..50000 and scaled by the shorter side, so the arrow keeps
		// its proportions in wide or tall boxes.
		double actualAdjX = (adjX < 0) ? 0 : (adjX > 50000) ? 50000 : adjX;
		double actualAdjY = (adjY < 0) ? 0 : (adjY > 50000) ? 50000 : adjY;
		double actualAdjZ = (adjZ < 0) ? 0 : (adjZ > 50000) ? 50000 : adjZ;
		// Example, 200 wide by 100 high with defaults: shorter side 100, yTop 25, xLeftMid 150,
		// xRight 175, xLeft 162.5, xRightOuter 187.5, yLower 75.
		yTop = actualAdjZ * Math.min(width, height) / 100000;
		xLeftMid = 0 + width - (actualAdjY * Math.min(width, height) / 50000);
		xRight = 0 + width
				- (actualAdjY * Math.min(width, height) / 100000);
		xLeft = 0 + xRight - (actualAdjX * Math.min(width, height) / 200000);
		xRightOuter = 0 + xRight
				+ (actualAdjX * Math.min(width, height) / 200000);
		yLower = 0 + height - (actualAdjX * Math.min(width, height) / 100000);
		xHalfRight = 1 * (xRightOuter) / 2;
		yLowerMid = (yLower + height) / 2;
		yTopMid = (yTop + height) / 2;
	}

	@Override
	public final Rect2 getPath() {
		// The text box is the bottom bar, from x 0 to the shaft's outer edge, with coordinates
		// truncated to int.
		return new Rect2(0, (int) yLower, (int) xRightOuter, (int) height);
	}

	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, yLower));
		path.addCommand(new LineTo(xLeft, yLower));
		path.addCommand(new LineTo(xLeft, yTop));
		path.addCommand(new LineTo(xLeftMid, yTop));
		path.addCommand(new LineTo(xRight, 0));
		path.addCommand(new LineTo(width, yTop));
		path.addCommand(new LineTo(xRightOuter, yTop));
		path.addCommand(new LineTo(xRightOuter, height));
		path.addCommand(new LineTo(0, height));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}
}
