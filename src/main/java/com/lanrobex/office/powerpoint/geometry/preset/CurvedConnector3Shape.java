/*
 * Builds an unfilled connector of two cubic curves from the top-left to the bottom-right corner,
 * meeting at (x2, h/2), where x2 is adj1 in 100000ths of the width. onSizeChanged computes x2 and
 * the two control x values, and must run before getCommands.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * preset shape geometry: curved connector with two bends
 */
public class CurvedConnector3Shape extends Geometry {
	private double adj1 = 50000;

	private double x1;
	private double x2;
	private double x3;

	public CurvedConnector3Shape() {
	}

	public CurvedConnector3Shape(Map adjs) {
		this();
		Double value = (Double) adjs.get("adj1");
		if (value != null) {
			adj1 = value;
		}
	}

	@Override
	public final void onSizeChanged() {
		// adj1 is not clamped, so values outside 0..100000 move the bend outside the box; for
		// width 200 and the default 50000, x2 is 100, x1 is 50 and x3 is 150.
		x2 = width * adj1 / 100000;
		x1 = x2 / 2;
		x3 = (width + x2) / 2;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List getCommands() {
		List commands = new ArrayList();
		Path2 path = new Path2();
		path.setFill(FillMode.None);
		path.addCommand(new MoveTo(0, 0));
		// The controls on either side of the bend share x2, so the curve passes through (x2, h/2)
		// vertically.
		path.addCommand(new CubicBezToCommand(x1, 0, x2, height / 4, x2, height / 2));
		path.addCommand(new CubicBezToCommand(x2, height * 3 / 4, x3, height, width, height));
		commands.add(path);
		return commands;
	}
}
