/*
 * Outlines a rectangle whose top-right corner is cut by a straight diagonal and whose top-left
 * corner is rounded by an arc. Both sizes are adjustments clamped to 0..50000 and read as parts of
 * 100000 of the shorter side, so neither exceeds half of it. onSizeChanged must run before getPath
 * or getCommands, which read only its stored results.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Round1Rect extends Geometry {

	private double adj1 = 16667;
	private double adj2 = 16667;
	private double cutVal;

	public Round1Rect() {

	}

	public Round1Rect(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	public Round1Rect(Map adjustment) {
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
		// With a 200 by 100 box and both defaults of 16667, cutVal and cutVal2 are about 16.7,
		// right2 about 183.3, and right about 191.7, the middle of the diagonal cut.
		cutVal = adj1 * Math.min(width, height) / 100000;
		cutVal2 = adj2 * Math.min(width, height) / 100000;
		right2 = width - cutVal2;
		innerArcOffset = cutVal * 29289 / 100000;
		right = (right2 + width) / 2;
	}

	private double cutVal2;
	private double right2;
	private double innerArcOffset;
	private double right;

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) innerArcOffset, (int) innerArcOffset,
				(int) right, (int) height);
	}

	@Override
	public final List getCommands() {
		List paths = new ArrayList<>();
		Path2 p = new Path2();
		// The path runs along the top, across the diagonal cut, down the right edge, across the
		// bottom and up the left edge to cutVal. There the arc, with both radii cutVal, forms the
		// rounded corner before ClosePath.
		p.addCommand(new MoveTo(cutVal, 0));
		p.addCommand(new LineTo(right2, 0));
		p.addCommand(new LineTo(width, cutVal2));
		p.addCommand(new LineTo(width, height));
		p.addCommand(new LineTo(0, height));
		p.addCommand(new LineTo(0, cutVal));
		p.addCommand(new ArcToCommand(cutVal, cutVal, 10800000, 5400000));
		p.addCommand(new ClosePath());
		paths.add(p);
		return paths;
	}

}
