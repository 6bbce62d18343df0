/*
 * Builds a 32-point star as one closed polygon whose 64 vertices alternate between the outer
 * ellipse and an inner one. adj sets the inner half axes and is clamped to 0..50000, where 50000
 * reaches the outer ellipse. getPath returns the rectangle inscribed in the inner ellipse at 45
 * degrees.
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

/**
 * preset shape geometry: 32-point star
 */
public class Star32Shape extends Geometry {
	private double adj = 37500;

	private double innerWidth;
	private double innerHeight;

	public Star32Shape() {
	}

	public Star32Shape(Map adjs) {
		this();
		Double value = (Double) adjs.get("adj");
		if (value != null) {
			adj = value;
		}
	}

	@Override
	public final void onSizeChanged() {
		double a = adj;
		if (a < 0) {
			a = 0;
		} else if (a > 50000) {
			a = 50000;
		}
		// For 200 x 100 with the default 37500, the inner half axes are 75 and 37.5.
		innerWidth = width / 2 * a / 50000;
		innerHeight = height / 2 * a / 50000;
	}

	@Override
	public final Rect2 getPath() {
		double dx = innerWidth * Math.cos(Math.toRadians(45));
		double dy = innerHeight * Math.sin(Math.toRadians(45));
		return new Rect2((int) (width / 2 - dx), (int) (height / 2 - dy),
				(int) (width / 2 + dx), (int) (height / 2 + dy));
	}

	@Override
	public final List getCommands() {
		List commands = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, height / 2));
		// from the left point clockwise: an inner point every 11.25 degrees between the outer ones
		for (int i = 1; i < 64; i++) {
			// The step is 5.625 degrees, 360/64; odd i lies on the inner ellipse and even i on the
			// outer one, matching the outer left point the path starts at.
			double angle = Math.toRadians(i * 5.625);
			double rx = i % 2 == 0 ? width / 2 : innerWidth;
			double ry = i % 2 == 0 ? height / 2 : innerHeight;
			path.addCommand(new LineTo(width / 2 - rx * Math.cos(angle), height / 2 - ry * Math.sin(angle)));
		}
		path.addCommand(new ClosePath());
		commands.add(path);
		return commands;
	}
}
