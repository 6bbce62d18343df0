/*
 * Builds a rounded rectangle from two paths, each with four elliptical corner arcs of the same
 * radius: a filled, unstroked closed outline and a stroked, unfilled one. onSizeChanged clamps the
 * adjustment to 0..50000 and derives the radius, the arc end points and an inset text rectangle.
 * getCommands and getPath read those fields, so it must run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoundedRectGeometry extends Geometry {

	public RoundedRectGeometry() {
	}

	public RoundedRectGeometry(double adj) {
		this();
		this.adjustment = adj;
	}

	public RoundedRectGeometry(Map map) {
		this();
		final Double adj = (Double) map.get("adj");
		if (adj != null) {
			this.adjustment = adj;
		}
	}

	private double adjustment = 16667.0;

	private double radius;

	private double cornerInset;

	private double arcRight;

	private double arcBottom;
	
	private double innerBottom;

	private double innerRight;
	@Override
	public final void onSizeChanged() {
		double minAdj = 0d;
		double maxAdj = 50000d;

		double adj;
		if (adjustment < minAdj) {
			adj = minAdj;
		} else if (adjustment > maxAdj) {
			adj = maxAdj;
		} else {
			adj = adjustment;
		}

		// The clamp keeps the radius at most half the shorter side. For example, at width 200 and
		// height 100, the default 16667 gives radius 16.667, arcRight 183.333 and arcBottom
		// 83.333.
		radius = adj * Math.min(width, height) / 100000d;
		arcRight = -radius + width;
		arcBottom = -radius + height;
		
		// With that radius, cornerInset = 29289 * 16.667 / 100000 = 4.882, so innerRight is
		// 195.118 and innerBottom 95.118.
		cornerInset = (100000d - 70711d) * radius / 100000d;
		innerRight = width - cornerInset;
		innerBottom = height - cornerInset;
	}
	@Override
	public final List getCommands() {

		List list = new ArrayList();

		Path2 p;

		p = new Path2();
		p.setExtrusionOk(false);
		p.setStroke(false);
		// Fill-only path that walks the corners clockwise from the left edge and closes.
		p.addCommand(new MoveTo(0, radius));
		p.addCommand(new ArcToCommand(radius, radius, 10800000.0, 5400000.0));
		p.addCommand(new LineTo(arcRight, 0));
		p.addCommand(new ArcToCommand(radius, radius, 16200000, 5400000.0));
		p.addCommand(new LineTo(width, arcBottom));
		p.addCommand(new ArcToCommand(radius, radius, 0, 5400000.0));
		p.addCommand(new LineTo(radius, height));
		p.addCommand(new ArcToCommand(radius, radius, 5400000.0, 5400000.0));
		p.addCommand(new ClosePath());
		list.add(p);
		
		p = new Path2();
		p.setFill(FillMode.None);
		p.addCommand(new MoveTo(radius, height));
		p.addCommand(new ArcToCommand(radius, radius, 5400000.0, 5400000.0));
		p.addCommand(new LineTo(0, radius));
		p.addCommand(new ArcToCommand(radius, radius, 10800000.0, 5400000.0));
		// This MoveTo starts a new piece, so no line joins the left-side arcs to this point. The
		// path also ends after the last arc without a line along the bottom.
		p.addCommand(new MoveTo(arcRight, 0));
		p.addCommand(new ArcToCommand(radius, radius, 16200000, 5400000.0));
		p.addCommand(new LineTo(width, arcBottom));
		p.addCommand(new ArcToCommand(radius, radius, 0, 5400000.0));
		list.add(p);
		
		return list;
	}
	@Override
	public final Rect2 getPath() {
		// Truncation gives Rect2(4, 4, 195, 95) for the example above.
		return new Rect2((int) cornerInset, (int) cornerInset,
				(int) innerRight, (int) innerBottom);
	}
}
