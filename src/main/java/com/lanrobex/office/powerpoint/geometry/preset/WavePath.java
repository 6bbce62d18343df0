/*
 * Builds one outline of two horizontal bars crossed by a slanted stroke that runs from the top
 * edge to the bottom edge. adj1 sets each bar's height and the stroke's thickness. adj2 sets the
 * stroke direction, clamped to 4200000..6600000, which is 70 to 110 degrees. adj3 sets the gap
 * between the bars, clamped so that the bars and the gap fit the height. onSizeChanged derives the
 * bar edges first and then the stroke edges from them, and it must run before getPath or
 * getCommands.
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

public class WavePath extends Geometry {
	private double adjustment1 = 23520D;
	private double adjustment2 = 6600000D;
	private double adjustment3 = 11760D;
	private double maxAdjust;
	private double upperLeftY;
	private double upperLeftX;
	private double topY;
	private double midTopY;
	private double midBottomY;
	private double bottomY;
	private double upperRightX;
	private double curveStartX;
	private double controlY5;
	private double controlX4;
	private double controlY4;
	private double controlX1;
	private double controlY1;
	private double controlX3;
	private double controlX2;
	private double bottomEdgeY;
	private double bottomEdgeRightY;
	private double lowerRightY;
	private double rightEdgeLeftX;
	private double rightEdgeX;
	private double leftX;
	private double rightX;
	private double upperSlashMidX;
	private double lowerSlashMidX;
	private double upperSlashMidY;
	private double upperBarMidY;
	private double lowerBarMidY;
	private double lowerSlashMidY;

	public WavePath() {
	}

	public WavePath(final double adjustment1, final double adjustment2, final double adjustment3) {
		this();
		this.adjustment1 = adjustment1;
		this.adjustment2 = adjustment2;
		this.adjustment3 = adjustment3;
	}

	public WavePath(final Map map) {
		this();
		final Double adj1 = (Double) map.get("adj1");
		if (adj1 != null) {
			adjustment1 = adj1;
		}
		final Double adj2 = (Double) map.get("adj2");
		if (adj2 != null) {
			adjustment2 = adj2;
		}
		final Double adj3 = (Double) map.get("adj3");
		if (adj3 != null) {
			adjustment3 = adj3;
		}
	}

	@Override
	public final void onSizeChanged() {
		double adjBound1;
		if (adjustment1 < 0D) {
			adjBound1 = 0D;
		} else if (adjustment1 > 50000D) {
			adjBound1 = 50000D;
		} else {
			adjBound1 = adjustment1;
		}
		double adjBound2;
		if (adjustment2 < 4200000D) {
			adjBound2 = 4200000D;
		} else if (adjustment2 > 6600000D) {
			adjBound2 = 6600000D;
		} else {
			adjBound2 = adjustment2;
		}
		// Caps adj3 so that adj3H <= height / 2 - adj1H, which keeps topY >= 0 and bottomY <=
		// height.
		maxAdjust = 100000D - 2D * adjBound1 / 1D;
		double adjBound3;
		if (adjustment3 < 0D) {
			adjBound3 = 0D;
		} else if (adjustment3 > maxAdjust) {
			adjBound3 = maxAdjust;
		} else {
			adjBound3 = adjustment3;
		}
		// Example with the defaults, width 200 and height 100: adj1H 23.52, adj3H 5.88, leftX
		// 26.51, rightX 173.49, topY 20.6, midTopY 44.12, midBottomY 55.88, bottomY 79.4.
		final double adj1H = adjBound1 * height / 100000D;
		final double adj3H = height * adjBound3 / 200000D;
		final double halfBarLength = width * 73490D / 200000D;
		leftX = width / 2D + 0D - halfBarLength;
		rightX = halfBarLength + width / 2D - 0D;
		midTopY = height / 2D + 0D - adj3H;
		midBottomY = adj3H + height / 2D - 0D;
		topY = midTopY + 0D - adj1H;
		bottomY = midBottomY + adj1H - 0D;
		// angles are given in 60000ths of a degree
		final double crossAngle = 0D + adjBound2 - 5400000D;
		// crossAngle is the stroke's tilt from vertical, from -20 to +20 degrees. slopeOffset is
		// how far the centreline shifts sideways over half the height, about 50 * tan 20° = 18.20
		// in the example.
		final double slopeOffset = height / 2D * Math.tan(Math.toRadians(crossAngle / 60000D));
		final double slopeLength = Math.sqrt(slopeOffset * slopeOffset + height / 2D * (height / 2D) + 0D);
		// Horizontal width of a strip whose perpendicular thickness is adj1H, that is, adj1H over
		// the cosine of the tilt; about 53.21 * 23.52 / 50 = 25.03 in the example.
		final double slashWidth = slopeLength * adj1H / (height / 2D);
		// Left stroke edge at y = 0, placed so that the stroke's centreline passes through the
		// centre at mid-height.
		final double slashX = width / 2D + slopeOffset - 1D * slashWidth / 2D;
		// Left stroke edge at topY, midTopY, midBottomY and bottomY, found by moving slopeOffset /
		// (height / 2) per unit of y; adding slashWidth below gives the matching right edges.
		controlX1 = 0D + slashX - topY * slopeOffset / (height / 2D);
		upperLeftY = 0D + slashX - midTopY * slopeOffset / (height / 2D);
		upperLeftX = 0D + slashX - midBottomY * slopeOffset / (height / 2D);
		upperRightX = 0D + slashX - bottomY * slopeOffset / (height / 2D);
		final double slashRightX = slashX + slashWidth - 0D;
		controlY1 = controlX1 + slashWidth - 0D;
		controlX2 = upperLeftY + slashWidth - 0D;
		controlX3 = upperLeftX + slashWidth - 0D;
		lowerRightY = slashWidth + upperRightX - 0D;
		// The thickness split into its components along the stroke's perpendicular, adj1H * cos
		// and adj1H * sin, which are used to cut each end square to the stroke.
		final double capOffsetX = height / 2D * adj1H / slopeLength;
		final double capLeftX = 0D + slashRightX - capOffsetX;
		// Top end: for a positive tilt the left corner sits on y = 0 and the right corner drops by
		// capOffsetY; otherwise the right corner sits on y = 0 and the left corner drops by
		// -capOffsetY. Either way the end never rises above the bounds.
		controlX4 = !(crossAngle > 0D) ? slashRightX : slashX + capOffsetX - 0D;
		curveStartX = crossAngle > 0D ? slashX : capLeftX;
		final double capOffsetY = adj1H * slopeOffset / slopeLength;
		final double capNegativeY = 0D - capOffsetY;
		controlY4 = !(crossAngle > 0D) ? 0D : capOffsetY;
		controlY5 = crossAngle > 0D ? 0D : capNegativeY;
		// The bottom end is the top end reflected through the centre.
		rightEdgeX = width + 0D - controlX4;
		rightEdgeLeftX = width + 0D - curveStartX;
		bottomEdgeY = height + 0D - controlY4;
		bottomEdgeRightY = height + 0D - controlY5;
		upperSlashMidX = (controlX4 + curveStartX) / 2D;
		lowerSlashMidX = (rightEdgeLeftX + rightEdgeX) / 2D;
		upperSlashMidY = (controlY4 + controlY5) / 2D;
		upperBarMidY = (topY + midTopY) / 2D;
		lowerBarMidY = (midBottomY + bottomY) / 2D;
		lowerSlashMidY = (bottomEdgeRightY + bottomEdgeY) / 2D;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) leftX, (int) topY, (int) rightX, (int) bottomY);
	}

	@Override
	public final List getCommands() {
		final List list = new ArrayList();
		final Path2 path = new Path2();
		// Order: the top bar with the stroke's top end, down the right side and along the stroke
		// through the gap, the bottom bar with the stroke's bottom end, then up the stroke's left
		// edge back to the start.
		path.addCommand(new MoveTo(leftX, topY));
		path.addCommand(new LineTo(controlX1, topY));
		path.addCommand(new LineTo(curveStartX, controlY5));
		path.addCommand(new LineTo(controlX4, controlY4));
		path.addCommand(new LineTo(controlY1, topY));
		path.addCommand(new LineTo(rightX, topY));
		path.addCommand(new LineTo(rightX, midTopY));
		path.addCommand(new LineTo(controlX2, midTopY));
		path.addCommand(new LineTo(controlX3, midBottomY));
		path.addCommand(new LineTo(rightX, midBottomY));
		path.addCommand(new LineTo(rightX, bottomY));
		path.addCommand(new LineTo(lowerRightY, bottomY));
		path.addCommand(new LineTo(rightEdgeLeftX, bottomEdgeRightY));
		path.addCommand(new LineTo(rightEdgeX, bottomEdgeY));
		path.addCommand(new LineTo(upperRightX, bottomY));
		path.addCommand(new LineTo(leftX, bottomY));
		path.addCommand(new LineTo(leftX, midBottomY));
		path.addCommand(new LineTo(upperLeftX, midBottomY));
		path.addCommand(new LineTo(upperLeftY, midTopY));
		path.addCommand(new LineTo(leftX, midTopY));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

}
