/*
 * Draws the bounding ellipse with its top-right quarter replaced by two quadratic curves that meet
 * at a corner point. One adjustment, clamped to 0..200000, pushes that corner along the 45-degree
 * diagonal. onSizeChanged clamps a copy of the adjustment and caches the corner, the curve control
 * points and a text rectangle. getCommands and getPath only read those fields, so onSizeChanged
 * must run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.geom.QuadBezToCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChordGeometry2 extends Geometry {
	private double adjustment = 100000;
	
	public ChordGeometry2() {
	}
	
	public ChordGeometry2(final double value) {
		this();
		this.adjustment = value;
	}
	
	public ChordGeometry2(Map data) {
		this();
        Double adj = (Double) data.get("adj");
        this.adjustment = adj == null ? 100000 : adj;
	}

	private double xLeftInner, yTopInner, yLeft, xRight,xCornerOuter,yCornerInner;
	private double xMidTop, yMidLeft;
	@Override
	public final void onSizeChanged() {
		double adj = adjustment;
		if (adj < 0) {
			adj = 0;
		} else if (adj > 200000) {
			adj = 200000;
		}

		// The factor sqrt 2 here and the cos 45 below cancel, so the corner lies width/2 * (1 +
		// adj/100000) across; width 200, height 100 and adj 100000 put it at (200, 0), the box
		// corner, and adj 0 puts it at the centre (100, 50).
		double g8 = width / 2 * Math.sqrt(2) / 1;
		double g9 = Math.sqrt(2) * (height / 2) / 1;
		double g10 = g8 * adj / 100000;
		double g11 = g9 * adj / 100000;
		double g12 = g10 * Math.cos(Math.toRadians(45));
		double g13 = g11 * Math.sin(Math.toRadians(45));
		xCornerOuter = width / 2 + g12 - 0;
		yCornerInner = height / 2 + 0 - g13;
		// Each control point sits halfway between a centre line and the corner.
		xMidTop = (width / 2 + xCornerOuter) / 2;
		yMidLeft = (height / 2 + yCornerInner) / 2;
		// g18 and g19 are the offsets of the 45-degree points on the ellipse; for width 200 and
		// height 100 the stored values are about 29.3, 14.6, 170.7 (yLeft, built from width) and
		// 85.4 (xRight, built from height), which getPath passes in that order.
		double g18 = width / 2 * Math.cos(Math.toRadians(45));
		double g19 = height / 2 * Math.sin(Math.toRadians(45));
		xLeftInner = width / 2 + 0 - g18;
		yLeft = width / 2 + g18 - 0;
		yTopInner = height / 2 + 0 - g19;
		xRight = height / 2 + g19 - 0;
	}

	@Override
	public final Rect2 getPath() {
        return new Rect2((int) xLeftInner, (int) yTopInner,
                (int) yLeft,(int) xRight);
	}

	@Override
	public final List getCommands() {
		List actions = new ArrayList<>();
		Path2 path = new Path2();
		actions.add(path);

		// moveTo(0, hc)
		path.addCommand(new MoveTo(0, height / 2));

		// arcTo(wr=wd/2,hr=hd/2,st=10800000,sw=5400000)
		path.addCommand(new ArcToCommand(width / 2, height / 2, 10800000, 5400000 ));

		// quadBezTo(xMidTop, t, xCornerOuter, yCornerInner)
		path.addCommand(new QuadBezToCommand(xMidTop, 0, xCornerOuter, yCornerInner));

		// quadBezTo(r, yMidLeft, wd, hc)
		path.addCommand(new QuadBezToCommand(width, yMidLeft, width, height / 2));

		// arcTo(wr=wd/2,hr=hd/2,st=0,sw=5400000)
		path.addCommand(new ArcToCommand(width / 2, height / 2, 0, 5400000));

		// arcTo(wr=wd/2,hr=hd/2,st=5400000,sw=5400000)
		path.addCommand(new ArcToCommand(width / 2, height / 2, 5400000, 5400000));

		// close
		path.addCommand(new ClosePath());

		return actions;
	}
}
