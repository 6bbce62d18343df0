/*
 * Builds a right triangle with its right angle at the bottom-left, plus a rectangle in the
 * lower-left part of the box at fixed twelfths of the size, which onSizeChanged caches for
 * getPath.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

public class RightTriangleShape extends Geometry {
	/**
	 * Nothing in this class assigns leftX, so it holds Java's default 0 and the rectangle starts
	 * at the left edge.
	 */
	private double leftX;
	private double y7;
	private double x7;
	private double y11;

	@Override
	public final void onSizeChanged() {
		// Example: width 120, height 60 give the rectangle (0, 35, 70, 55).
		y7 = this.height * 7.0 / 12.0;
		x7 = this.width * 7.0 / 12.0;
		y11 = this.height * 11.0 / 12.0;
	}

	@Override
	public final com.lanrobex.office.powerpoint.common.Rect2 getPath() {
		return new com.lanrobex.office.powerpoint.common.Rect2((int) leftX,
				(int) y7, (int) x7, (int) y11);
	}

	@Override
	public final List getCommands() {
		List<Path2> components = new ArrayList<Path2>();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, this.height));
		path.addCommand(new LineTo(0, 0));
		path.addCommand(new LineTo(this.width, this.height));
		path.addCommand(new ClosePath());
		components.add(path);
		return components;
	}

}
