/*
 * Builds an ellipse that fills the bounds together with two inner half-ellipse subpaths separated
 * by a straight bar along the bounding box's diagonal, and reports a text rectangle. onSizeChanged
 * must run after width and height change and before getPath or getCommands, because both only read
 * the fields it fills. One adjustment, clamped to 0..50000 and scaled by the shorter side, gives
 * the bar thickness, which both shrinks the inner ellipse and widens the bar between the halves.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArcPath extends Geometry {
	private double adjustment = 18750D;
	private double thickness;
	private double leftX;
	private double topY;
	private double bottomY;
	private double rightX;
	private double startX;
	private double startY;
	private double centerOffsetX;
	private double centerOffsetY;
	private double startAngle;
	private double sweepAngle;
	private double endX;
	private double endY;
	private double endAngle;

	public ArcPath() {
	}

	public ArcPath(final double adjustment) {
		this();
		this.adjustment = adjustment;
	}

	/**
	 * Only the "adj" key is read; a missing key keeps the default of 18750, and a value that is
	 * not a Double fails the cast with ClassCastException.
	 */
	public ArcPath(final Map map) {
		this();
		final Double adj = (Double) map.get("adj");
		if (adj != null) {
			adjustment = adj;
		}
	}

	@Override
	public final void onSizeChanged() {
		final double adjBound;
		if (adjustment < 0D) {
			adjBound = 0D;
		} else if (adjustment > 50000D) {
			adjBound = 50000D;
		} else {
			adjBound = adjustment;
		}
		// Example: width 200, height 100 and adjustment 18750 give thickness 18750 * 100 / 100000
		// = 18.75.
		thickness = adjBound * Math.min(width, height) / 100000D;
		// Inner ellipse radii, which are the outer radii less the thickness; 81.25 and 31.25 in
		// the example.
		centerOffsetX = width / 2D + 0D - thickness;
		centerOffsetY = height / 2D + 0D - thickness;
		// angles are given in 60000ths of a degree
		final double diagonalAngle = 60000D * Math.toDegrees(Math.atan2(height, width));
		final double diagonalCos = centerOffsetY * Math.cos(Math.toRadians(diagonalAngle / 60000D));
		final double diagonalSin = Math.sin(Math.toRadians(diagonalAngle / 60000D)) * centerOffsetX;
		// The polar radius formula r = a*b / sqrt((b cos t)^2 + (a sin t)^2) gives the inner
		// ellipse's radius along the diagonal.
		final double diagonalLength = Math.sqrt(diagonalSin * diagonalSin + diagonalCos * diagonalCos + 0D);
		final double diagonalRadius = centerOffsetX * centerOffsetY / diagonalLength;
		// Angle that half the bar width subtends at that radius; each half-ellipse stops this far
		// short of the diagonal on both of its ends.
		final double halfBarAngle = Math.toDegrees(Math.atan2(thickness * 1D / 2D, diagonalRadius)) * 60000D;
		// Half a turn (10800000 is 180 degrees) backwards, shortened by the full bar angle, so the
		// two halves leave a gap of 2 * halfBarAngle around each end of the diagonal.
		sweepAngle = 2D * halfBarAngle / 1D + -10800000D - 0D;
		startAngle = 60000D * Math.toDegrees(Math.atan2(height, width)) + 0D - halfBarAngle;
		// The second half starts half a turn from the first, which makes the two halves
		// point-symmetric about the centre.
		endAngle = startAngle + 0D - 10800000D;
		final double startCos = centerOffsetY * Math.cos(Math.toRadians(startAngle / 60000D));
		final double startSin = centerOffsetX * Math.sin(Math.toRadians(startAngle / 60000D));
		final double startLength = Math.sqrt(startCos * startCos + startSin * startSin + 0D);
		final double startRadius = centerOffsetX * centerOffsetY / startLength;
		final double startOffsetX = Math.cos(Math.toRadians(startAngle / 60000D)) * startRadius;
		final double startOffsetY = startRadius * Math.sin(Math.toRadians(startAngle / 60000D));
		startX = width / 2D + startOffsetX - 0D;
		startY = height / 2D + startOffsetY - 0D;
		endX = width / 2D + 0D - startOffsetX;
		endY = height / 2D + 0D - startOffsetY;
		// The text corners lie on the outer ellipse at 45 degrees, which gives the inscribed
		// rectangle.
		final double textOffsetX = width / 2D * Math.cos(Math.toRadians(45D));
		final double textOffsetY = height / 2D * Math.sin(Math.toRadians(45D));
		leftX = width / 2D + 0D - textOffsetX;
		rightX = textOffsetX + width / 2D - 0D;
		topY = height / 2D + 0D - textOffsetY;
		bottomY = height / 2D + textOffsetY - 0D;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) leftX, (int) topY, (int) rightX, (int) bottomY);
	}

	@Override
	public final List getCommands() {
		final List list = new ArrayList();
		final Path2 path = new Path2();
		// Outer ellipse in four quarter arcs (5400000 is 90 degrees), starting and ending at the
		// left middle.
		path.addCommand(new MoveTo(0D, height / 2D));
		path.addCommand(new ArcToCommand(width / 2D, height / 2D, 10800000D, 5400000D));
		path.addCommand(new ArcToCommand(width / 2D, height / 2D, 16200000D, 5400000D));
		path.addCommand(new ArcToCommand(width / 2D, height / 2D, 0D, 5400000D));
		path.addCommand(new ArcToCommand(width / 2D, height / 2D, 5400000D, 5400000D));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(startX, startY));
		// Each half closes with a straight chord back to its own start point.
		path.addCommand(new ArcToCommand(centerOffsetX, centerOffsetY, startAngle, sweepAngle));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(endX, endY));
		path.addCommand(new ArcToCommand(centerOffsetX, centerOffsetY, endAngle, sweepAngle));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

}
