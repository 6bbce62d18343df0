/*
 * Draws an eight-pointed star in one closed path of sixteen points. The points alternate between
 * the bounding ellipse, taken every 45 degrees, and an inner ellipse at the 22.5-degree offsets
 * between them. The inner radii are the half-width and half-height scaled by adj/50000.
 * onSizeChanged clamps a copy of the adjustment to 0..50000 and caches the points. getCommands
 * walks them and getPath returns the box spanned by the inner points, so onSizeChanged must run
 * first.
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

public class RingGeometry extends Geometry {
	private double adjustment = 37500;
	
	public RingGeometry() {
	}
	
	public RingGeometry(final double value) {
		this();
		// adj value at 0 to 50000;
		this.adjustment = value;
	}
	
	public RingGeometry(Map data) {
		this();
		Double adj = (Double) data.get("adj");
        this.adjustment = adj == null ? 37500 : adj;
	}

	private double xLeft, yTop, xRight, yBottom;
	private double xInnerLeft, yInnerBottom, xInnerRight, yInnerRight;
	private double xInnerUpperLeft,xInnerUpperRight,yInnerUpperRight,yInnerLowerLeft;
	private double yInnerTop;
	
	@Override
	public final void onSizeChanged() {
		double adj = adjustment;
		
		if (adj < 0) {
		   adj = 0;
		} else if (adj > 50000) {
		   adj = 50000;
		}
		
		// For width 100 the diagonal outer points sit at x about 14.6 and 85.4.
		double swAng = 45;

		// outer points at 45 degrees
		xLeft = width / 2
				- ((width /2) * Math.cos(Math.toRadians(swAng)));
		xRight = width / 2 + ((width /2) * Math.cos(Math.toRadians(swAng)));
		yTop = height / 2
				- ((height /2) * Math.sin(Math.toRadians(swAng)));
		yBottom = height / 2
				+ ((height /2) * Math.sin(Math.toRadians(swAng)));

		// g2 and b2 are the inner radii; adj 50000 makes them equal the outer ones, so the outline
		// becomes a sixteen-sided polygon, and adj 0 collapses every inner point to the centre.
		double g2 = (width /2) * adj / 50000;
		double b2 = (height /2) * adj / 50000;
		// 92388 and 38268 are cos and sin of 22.5 degrees, scaled by 100000
		double b2cosa = b2 * 92388 / 100000;
		double g2sina = g2 * 38268 / 100000;
		double b2sina = b2 * 38268 / 100000;
		double g2cosa = g2 * 92388 / 100000;

		// With width and height 100 and adj 37500, g2 is 37.5, so xInnerLeft is about 15.35 and
		// xInnerRight about 84.65, and getPath truncates the box to (15, 15, 84, 84).
		xInnerLeft = width / 2 - g2cosa;
		xInnerUpperLeft = width / 2 - g2sina;
		xInnerUpperRight = width / 2 + g2sina;
		xInnerRight = width / 2 + g2cosa;

		yInnerLowerLeft = height / 2 + b2cosa;
		yInnerBottom = height / 2 + b2sina;
		yInnerUpperRight = height / 2 - b2sina;
		yInnerRight = height / 2 - b2cosa;
		yInnerTop = height / 2 - b2;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) xInnerLeft, (int) yInnerRight,
				(int) xInnerRight, (int) yInnerLowerLeft);
	}

	@Override
	public final List getCommands() {
		List actions = new ArrayList<>();
		Path2 path = new Path2();
		actions.add(path);
		// moveTo(0,hd2)
		path.addCommand(new MoveTo(0, height / 2));
		// Each step between outer points detours through the inner point halfway between them in
		// angle, here the one between the left midpoint and the upper-left outer point.
		path.addCommand(new LineTo(xInnerLeft, yInnerUpperRight));
		// lnTo(xl,yt)
		path.addCommand(new LineTo(xLeft, yTop));
		path.addCommand(new LineTo(xInnerUpperLeft, yInnerRight));
		// lnTo(wd2,0)
		path.addCommand(new LineTo(width / 2, 0));
		path.addCommand(new LineTo(xInnerUpperRight, yInnerRight));
		// lnTo(xr,yt)
		path.addCommand(new LineTo(xRight, yTop));
		path.addCommand(new LineTo(xInnerRight, yInnerUpperRight));
		// lnTo(wd,hd2)
		path.addCommand(new LineTo(width, height / 2));
		path.addCommand(new LineTo(xInnerRight, yInnerBottom));
		// lnTo(xr,yb)
		path.addCommand(new LineTo(xRight, yBottom));
		path.addCommand(new LineTo(xInnerUpperRight, yInnerLowerLeft));
		// lnTo(wd2,hd)
		path.addCommand(new LineTo(width / 2, height));
		path.addCommand(new LineTo(xInnerUpperLeft, yInnerLowerLeft));
		// lnTo(xl,yb)
		path.addCommand(new LineTo(xLeft, yBottom));
		path.addCommand(new LineTo(xInnerLeft, yInnerBottom));
		// close
		path.addCommand(new ClosePath());
		
		return actions;
	}
}
