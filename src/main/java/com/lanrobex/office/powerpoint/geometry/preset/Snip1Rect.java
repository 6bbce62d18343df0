/*
 * Outlines a rectangle whose top-right corner is cut off by a straight diagonal. The cut size is
 * adj, clamped to 0..50000 and read as parts of 100000 of the shorter side. onSizeChanged stores
 * the points that getPath and getCommands read, so it must run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Snip1Rect extends Geometry {
	private double adj = 16667;
	private double top;
	private double middle;
	private double bottom;

	public Snip1Rect() {

	}

	public Snip1Rect(double adj) {
		this();
		this.adj = adj;
	}

	public Snip1Rect(Map adjustment) {
		this();
		Double tadj = (Double) adjustment.get("adj");
		if (tadj != null) {
			this.adj = tadj;
		}
	}

	@Override
	public final void onSizeChanged() {

		double adj;
		if (this.adj < 0) {
			adj = 0;
		} else if (this.adj > 50000) {
			adj = 50000;
		} else {
			adj = this.adj;
		}

		// bottom holds an x coordinate, the point on the top edge where the cut begins. For a 200
		// by 100 box with the default adj, top is about 16.7, bottom about 183.3, middle about 8.3
		// and right about 191.7.
		top = adj * Math.min(width, height) / 100000;
		bottom = width - top;
		middle = top * 1 / 2;
		right = (bottom + width) / 2;
	}

	private double right;

	@Override
	public final Rect2 getPath() {
		return new Rect2(0, (int) middle, (int) right, (int) height);
	}

	@Override
	public final List getCommands() {
		List paths = new ArrayList<>();
		Path2 p = new Path2();
		p.addCommand(new MoveTo(0, 0));
		p.addCommand(new LineTo(bottom, 0));
		p.addCommand(new LineTo(width, top));
		p.addCommand(new LineTo(width, height));
		p.addCommand(new LineTo(0, height));
		p.addCommand(new ClosePath());
		paths.add(p);
		return paths;
	}

}
