/*
 * Outlines a rectangle whose two top corners are cut by adj1 and whose two bottom corners are cut
 * by adj2. Each is clamped to 0..50000 and read as parts of 100000 of the shorter side. By default
 * adj2 is 0, which leaves the bottom corners square. onSizeChanged stores the points that getPath
 * and getCommands read, so it must run first.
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

public class Snip2SameRect extends Geometry {

	private double adj1 = 16667;
	private double adj2 = 0;
	private double right;
	private double cutVal;

	public Snip2SameRect() {

	}

	public Snip2SameRect(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Snip2SameRect(Map adjustment) {
		this();
		Double tadj1 = (Double) adjustment.get("adj1");
		if (tadj1 != null) {
			this.adj1 = tadj1;
		}

		Double tadj2 = (Double) adjustment.get("adj2");
		if (tadj2 != null) {
			this.adj2 = tadj2;
		}
	}

	@Override
	public final void onSizeChanged() {

		double adj1;
		if (this.adj1 < 0) {
			adj1 = 0;
		} else if (this.adj1 > 50000) {
			adj1 = 50000;
		} else {
			adj1 = this.adj1;
		}

		double adj2;
		if (this.adj2 < 0) {
			adj2 = 0;
		} else if (this.adj2 > 50000) {
			adj2 = 50000;
		} else {
			adj2 = this.adj2;
		}

		// A 200 by 100 box with the defaults gives cutVal about 16.7, right about 183.3, cutVal2 0
		// and bottom2 100. It then gives cutVal3 about 8.3, bottom3 about 8.3 and top2 100.
		cutVal = adj1 * Math.min(width, height) / 100000;
		right = width - cutVal;
		cutVal2 = adj2 * Math.min(width, height) / 100000;
		right2 = width - cutVal2;
		bottom2 = height - cutVal2;
		// half of the larger of the two cuts
		cutVal3 = (cutVal - cutVal2 > 0 ? cutVal : cutVal2) * 1 / 2;
		right3 = width - cutVal3;
		// Across, the text rectangle runs between insets of half the larger cut. Down, it runs
		// from half the top cut to midway between bottom2 and the bottom edge.
		bottom3 = cutVal * 1 / 2;
		top2 = (bottom2 + height) / 2;
	}

	private double cutVal2;
	private double right2;
	private double bottom2;
	private double cutVal3;
	private double right3;
	private double bottom3;
	private double top2;

	@Override
	public final Rect2 getPath() {

		return new Rect2((int) cutVal3, (int) bottom3, (int) right3, (int) top2);
	}

	@Override
	public final List getCommands() {
		List paths = new ArrayList<>();
		Path2 p = new Path2();
		p.addCommand(new MoveTo(cutVal, 0));
		p.addCommand(new LineTo(right, 0));
		p.addCommand(new LineTo(width, cutVal));
		p.addCommand(new LineTo(width, bottom2));
		p.addCommand(new LineTo(right2, height));
		p.addCommand(new LineTo(cutVal2, height));
		p.addCommand(new LineTo(0, bottom2));
		p.addCommand(new LineTo(0, cutVal));
		p.addCommand(new ClosePath());
		paths.add(p);
		return paths;
	}

}
