/*
 * Draws a triangle whose base spans the bottom edge and whose apex slides along the top edge at
 * adj/100000 of the width, with the adjustment clamped to 0..100000 in onSizeChanged. The text box
 * is the lower half, starting halfway to the apex and half the width wide: width 200 with adj
 * 50000 gives apex x 100 and a box from x 50 to 150.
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

public class TriangleGeometry2 extends Geometry {
	public TriangleGeometry2() {
	}
	
	public TriangleGeometry2(final double value) {
		this();
		// adj value at 0 to 100000;
		this.adjustment = value;
	}
	
	public TriangleGeometry2(Map data) {
		this();
		Double adj = (Double) data.get("adj");
        this.adjustment = adj == null ? 50000 : adj;
	}
	
	/**
	 * Declared after the constructors but initialised before any constructor body runs, so the
	 * values they assign replace this default.
	 */
	private double adjustment = 50000;
	private double xLeftBase,xApex,xTextRight;

	@Override
	public final void onSizeChanged() {
		double adj = adjustment;
		if (adj < 0) {
			adj = 0;
		} else if (adj > 100000) {
			adj = 100000;
		}
		xLeftBase = width * adj / 200000;
		xApex = adj * width / 100000;
        xTextRight = xLeftBase + width / 2 - 0;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) xLeftBase, (int) (height / 2),
				(int) xTextRight, (int) height);
	}
	
	@Override
	public final List getCommands() {
		List actions = new ArrayList<>();
		Path2 path = new Path2();
		actions.add(path);
		path.addCommand(new MoveTo(0, height));
		path.addCommand(new LineTo(xApex, 0));
		path.addCommand(new LineTo(width, height));
		path.addCommand(new ClosePath());
		return actions;
	}
}
