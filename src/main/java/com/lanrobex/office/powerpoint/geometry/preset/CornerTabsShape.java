/*
 * Draws four right triangles, one in each corner, with legs tab long, where tab is a twentieth of
 * the diagonal; getPath returns the rectangle inside the tabs. onSizeChanged has to run first,
 * since both other methods read its fields.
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

/**
 * preset shape geometry: corner tabs (a right triangle in each corner)
 */
public class CornerTabsShape extends Geometry {
	private double tab;
	private double rightX;
	private double bottomY;

	@Override
	public final void onSizeChanged() {
		// For 300 x 400 the diagonal is 500, so tab is 25, rightX is 275 and bottomY is 375.
		tab = Math.sqrt(width * width + height * height) / 20;
		rightX = width - tab;
		bottomY = height - tab;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) tab, (int) tab, (int) rightX, (int) bottomY);
	}

	@Override
	public final List getCommands() {
		List commands = new ArrayList();
		Path2 path = new Path2();
		// All four triangles go into one Path2 as separate closed subpaths, in the order top-left,
		// bottom-left, top-right, bottom-right.
		path.addCommand(new MoveTo(0, 0));
		path.addCommand(new LineTo(tab, 0));
		path.addCommand(new LineTo(0, tab));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(0, bottomY));
		path.addCommand(new LineTo(tab, height));
		path.addCommand(new LineTo(0, height));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(rightX, 0));
		path.addCommand(new LineTo(width, 0));
		path.addCommand(new LineTo(width, tab));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(width, bottomY));
		path.addCommand(new LineTo(width, height));
		path.addCommand(new LineTo(rightX, height));
		path.addCommand(new ClosePath());
		commands.add(path);
		return commands;
	}
}
