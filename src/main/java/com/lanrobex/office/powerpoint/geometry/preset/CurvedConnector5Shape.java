/*
 * Builds an unfilled connector of four cubic curves from the top-left to the bottom-right corner.
 * adj1 and adj3 set the x of the two vertical passes and adj2 sets the y of the horizontal middle
 * pass, each in 100000ths of the width or height. onSizeChanged derives every midpoint from these,
 * and getCommands needs it to have run first.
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
 * preset shape geometry: curved connector with four bends
 */
public class CurvedConnector5Shape extends Geometry {
	private double adj1 = 50000;
	private double adj2 = 50000;
	private double adj3 = 50000;

	private double x1;
	private double x2;
	private double x3;
	private double x4;
	private double x5;
	private double x6;
	private double x7;
	private double y1;
	private double y2;
	private double y3;
	private double y4;
	private double y5;
	private double y6;
	private double y7;

	public CurvedConnector5Shape() {
	}

	public CurvedConnector5Shape(Map adjs) {
		this();
		Double value = (Double) adjs.get("adj1");
		if (value != null) {
			adj1 = value;
		}
		value = (Double) adjs.get("adj2");
		if (value != null) {
			adj2 = value;
		}
		value = (Double) adjs.get("adj3");
		if (value != null) {
			adj3 = value;
		}
	}

	@Override
	public final void onSizeChanged() {
		x3 = width * adj1 / 100000;
		x6 = width * adj3 / 100000;
		// x1, midway between the two vertical passes, is where the middle curves cross y4; x2, x4,
		// x5 and x7 are midpoints used only as control points.
		x1 = (x3 + x6) / 2;
		x2 = x3 / 2;
		x4 = (x3 + x1) / 2;
		x5 = (x6 + x1) / 2;
		x7 = (x6 + width) / 2;
		// For 200 x 100 with all defaults, x3, x6 and x1 are 100 and y4 is 50, so y1 is 25, y2 is
		// 12.5, y3 is 37.5, y5 is 75, y6 is 62.5 and y7 is 87.5.
		y4 = height * adj2 / 100000;
		y1 = y4 / 2;
		y2 = y1 / 2;
		y3 = (y1 + y4) / 2;
		y5 = (height + y4) / 2;
		y6 = (y5 + y4) / 2;
		y7 = (y5 + height) / 2;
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
		// The curves end at (x3, y1), (x1, y4), (x6, y5) and the far corner, and the control
		// points on each side of a joint lie on one line, so the curves join smoothly.
		path.addCommand(new CubicBezToCommand(x2, 0, x3, y2, x3, y1));
		path.addCommand(new CubicBezToCommand(x3, y3, x4, y4, x1, y4));
		path.addCommand(new CubicBezToCommand(x5, y4, x6, y6, x6, y5));
		path.addCommand(new CubicBezToCommand(x6, y7, x7, height, width, height));
		commands.add(path);
		return commands;
	}
}
