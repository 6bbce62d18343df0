/*
 * Computes an L shape in which an upright arm runs up the left side and a foot runs along the
 * bottom, their thicknesses set by adj2 and adj1 as 100000ths of the shorter side. onSizeChanged
 * clamps both adjustments and stores the inner corner and the text bounds that getPath and
 * getCommands read.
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
 * preset shape geometry: corner (an L shape)
 */
public class CornerShape extends Geometry {
	private double adj1 = 50000;
	private double adj2 = 50000;

	private double armX;
	private double armY;
	private double textTop;
	private double textRight;

	public CornerShape() {
	}

	public CornerShape(Map adjs) {
		this();
		Double value = (Double) adjs.get("adj1");
		if (value != null) {
			adj1 = value;
		}
		value = (Double) adjs.get("adj2");
		if (value != null) {
			adj2 = value;
		}
	}

	@Override
	public final void onSizeChanged() {
		double ss = Math.min(width, height);
		// The caps let an arm reach across the whole shape: for 200 x 100, ss is 100, so maxAdj1
		// is 100000 and maxAdj2 is 200000.
		double maxAdj1 = 100000 * height / ss;
		double maxAdj2 = 100000 * width / ss;
		double a1 = adj1 < 0 ? 0 : (adj1 > maxAdj1 ? maxAdj1 : adj1);
		double a2 = adj2 < 0 ? 0 : (adj2 > maxAdj2 ? maxAdj2 : adj2);
		armX = ss * a2 / 100000;
		// armY is the top edge of the foot, measured up from the bottom; for 200 x 100 with the
		// defaults, armX is 50 and armY is 50.
		armY = height - ss * a1 / 100000;
		// a wide shape keeps its text in the foot, a tall one in the upright
		boolean wide = width - height > 0;
		textTop = wide ? armY : 0;
		textRight = wide ? width : armX;
	}

	@Override
	public final Rect2 getPath() {
		// Every coordinate is truncated to int for Rect2, so fractional bounds lose their
		// fraction.
		return new Rect2(0, (int) textTop, (int) textRight, (int) height);
	}

	@Override
	public final List getCommands() {
		List commands = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, 0));
		path.addCommand(new LineTo(armX, 0));
		path.addCommand(new LineTo(armX, armY));
		path.addCommand(new LineTo(width, armY));
		path.addCommand(new LineTo(width, height));
		path.addCommand(new LineTo(0, height));
		path.addCommand(new ClosePath());
		commands.add(path);
		return commands;
	}
}
