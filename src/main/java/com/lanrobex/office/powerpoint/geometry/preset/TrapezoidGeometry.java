/*
 * Draws a trapezoid whose base spans the bottom edge and whose top edge is inset from both sides
 * by the adjustment times the shorter side. onSizeChanged clamps a copy of the adjustment to
 * 0..50000*width/min(width, height) and caches the inset edges and a text box, which getCommands
 * and getPath then read.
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

public class TrapezoidGeometry extends Geometry {
	private double adjustment = 25000;
	
	public TrapezoidGeometry() {
	}
	
	public TrapezoidGeometry(final double value) {
		this();
		this.adjustment = value;
	}
	
	public TrapezoidGeometry(Map data) {
		this();
		Double adj = (Double) data.get("adj");
        this.adjustment = adj == null ? 25000 : adj;
	}

	private double maxAdjustment;
	private double xBottomRight,xTextLeft,xTopOuter,xTextRight,yTextTop,xTopRightInner,xTopInnerHalf;
	
	@Override
	public final void onSizeChanged() {
		maxAdjustment = 50000 * width / Math.min(width, height);
		double adj = adjustment;
		if (adj < 0) {
			adj = 0;
		} else if (adj > maxAdjustment) {
			adj = maxAdjustment;
		}

		// Trapezoid Layout
		double halfInset = (Math.min(width, height) * adj) / 200000;
		xTopInnerHalf = halfInset;
		// For width 200, height 100 and adj 25000, x1 is 25 and x2 175, so the top edge runs from
		// 25 to 175; adj 0 gives a rectangle.
		double x1 = (Math.min(width, height) * adj) / 100000;
		xTopOuter = x1;
		double x2 = width + 0 - x1;
		double x3 = width + 0 - halfInset;
		xBottomRight = x2;
		xTopRightInner = x3;

		// The text inset scales with adj relative to its maximum; the example gives about 16.7
		// across and 8.3 down, so getPath yields (16, 8, 183, 100).
		xTextLeft = (width / 3) * adj / maxAdjustment;
		yTextTop = (height / 3) * adj / maxAdjustment;
		xTextRight = width + 0 - xTextLeft;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) xTextLeft, (int) yTextTop,
				(int) xTextRight, (int) height);
	}

	@Override
	public final List getCommands() {
		List actions = new ArrayList<>();
		Path2 path = new Path2();
		actions.add(path);
		// moveTo(0, h)
		path.addCommand(new MoveTo(0, height));

		// lnTo(x1, t)
		path.addCommand(new LineTo(xTopOuter, 0));

		// lnTo(x2, t)
		path.addCommand(new LineTo(xBottomRight, 0));

		// lnTo(w, h)
		path.addCommand(new LineTo(width, height));

		// close
		path.addCommand(new ClosePath());

		return actions;
	}
}
