/*
 * Builds a pie wedge of the ellipse inscribed in the bounds, between two angles given in 60000ths
 * of a degree. onSizeChanged clamps the angles and derives the sweep, the arc's end points and a
 * text rectangle that getPath returns, so it must run before either getPath or getCommands.
 * getCommands yields a filled, unstroked wedge closed through the center and a separate unfilled
 * path that strokes only the arc.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PieShape extends Geometry {
	/**
	 * Defaults start at 270 degrees and end at 0, a quarter pie from the top to the right.
	 */
	private double startAdjust = 16200000, endAdjust = 0;
	private double startAngle, sweepAngle;
	private double arcStartX, arcStartY, arcEndX, arcEndY, arcMid, arcSpan,
			arcRadiusY;
	private double textLeft, textTop, textRight, textBottom;

	public PieShape() {
	}

	public PieShape(double adj1, double adj2) {
		this.startAdjust = adj1;
		this.endAdjust = adj2;
	}

	public PieShape(Map adjs) {
		Double adj1 = (Double) adjs.get("adj1");
		if (adj1 != null) {
			this.startAdjust = adj1;
		}
		Double adj2 = (Double) adjs.get("adj2");
		if (adj2 != null) {
			this.endAdjust = adj2;
		}
	}

	@Override
	public final void onSizeChanged() {
		// angle in 60000 per degree.
		this.startAngle = startAdjust < 0 ? 0 : (startAdjust > 21599999 ? 21599999
				: startAdjust);
		double endAngle = endAdjust < 0 ? 0 : (endAdjust > 21599999 ? 21599999
				: endAdjust);
		double sweep = 0 + endAngle - this.startAngle;
		// A sweep of zero or less wraps by a full turn: the defaults give -16200000, which becomes
		// 5400000, and equal angles give a full 21600000 circle.
		this.sweepAngle = (sweep > 0) ? sweep : (21600000 + sweep - 0);
		// Scaling sin by the horizontal radius and cos by the vertical one before atan2 gives the
		// ellipse parameter whose point lies on the ray at the requested angle, so wedge edges
		// keep their true angles when the bounds are not square.
		double startSin = this.width / 2
				* Math.sin(Math.toRadians(startAngle / 60000));
		double startCos = this.height / 2
				* Math.cos(Math.toRadians(startAngle / 60000));
		double endSin = this.width / 2
				* Math.sin(Math.toRadians(endAngle / 60000));
		double endCos = this.height / 2
				* Math.cos(Math.toRadians(endAngle / 60000));
		// With the defaults the start point is (w/2, 0), the top middle, and the end point below
		// is (w, h/2), the right middle.
		this.arcStartX = this.width / 2
				* Math.cos(Math.atan2(startSin, startCos))
				+ this.width / 2 - 0;
		this.arcStartY = this.height / 2
				* Math.sin(Math.atan2(startSin, startCos))
				+ this.height / 2 - 0;
		this.arcEndX = this.width / 2
				+ this.width / 2 * Math.cos(Math.atan2(endSin, endCos)) - 0;
		this.arcEndY = this.height / 2
				+ this.height / 2 * Math.sin(Math.atan2(endSin, endCos)) - 0;
		// The arc passes 0 degrees, so it reaches the right edge.
		textRight = ((sweepAngle + 0 - (21600000 - startAngle)) > 0) ? this.width
				: (Math.max(arcStartX, arcEndX));
		// The arc passes 90 degrees, so it reaches the bottom edge.
		textBottom = ((sweepAngle + 0 - ((5400000 - startAngle) > 0 ? (5400000 - startAngle)
				: (27000000 - startAngle))) > 0) ? this.height : (Math.max(
				arcStartY, arcEndY));
		// The arc passes 180 degrees, so it reaches the left edge.
		textLeft = ((sweepAngle + 0 - ((10800000 - startAngle) > 0 ? (10800000 - startAngle)
				: (32400000 - startAngle))) > 0) ? 0 : (Math.min(arcStartX,
				arcEndX));
		// The arc passes 270 degrees, so it reaches the top edge.
		textTop = ((sweepAngle + 0 - ((16200000 - startAngle) > 0 ? (16200000 - startAngle)
				: (37800000 - startAngle))) > 0) ? 0 : (Math.min(arcStartY,
				arcEndY));
		this.arcSpan = this.startAngle + 0 - 5400000;
		this.arcRadiusY = endAngle + 5400000 - 0;
		this.arcMid = (arcSpan + arcRadiusY) / 2.0;
	}

	@Override
	public final Rect2 getPath() {
		// The four Rect2 values come from the text bounds, cut to whole units by the int casts.
		return new Rect2((int) textLeft, (int) textTop, (int) textRight,
				(int) textBottom);
	}

	@Override
	public final List getCommands() {

		ArrayList comms = new ArrayList();
		{
			Path2 path = new Path2();
			path.setExtrusionOk(false);
			path.setStroke(false);
			path.addCommand(new MoveTo(this.arcStartX, this.arcStartY));
			// Radii are half the width and half the height, so the arc follows the ellipse filling
			// the bounds, starting at arcStartX, arcStartY.
			path.addCommand(new ArcToCommand(this.width / 2.0,
					this.height / 2.0, startAngle, sweepAngle));
			path.addCommand(new LineTo(this.width / 2, this.height / 2));
			path.addCommand(new ClosePath());
			comms.add(path);
		}
		{
			Path2 path = new Path2();
			path.setFill(FillMode.None);
			path.addCommand(new MoveTo(this.arcStartX, this.arcStartY));
			path.addCommand(new ArcToCommand(this.width / 2.0, this.height / 2.0,
					startAngle, sweepAngle));
			comms.add(path);
		}
		return comms;
	}
}
