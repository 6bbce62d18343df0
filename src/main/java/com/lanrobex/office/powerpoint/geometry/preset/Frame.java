/*
 * Draws a filled, unstroked rectangle over the whole box, then two unfilled paths. Their points
 * come from eight adjustments, each read as parts of 100000 of the height or width. Odd-numbered
 * adjustments give y values from the height and even-numbered ones give x values from the width.
 * None are clamped, so negative defaults such as adj2 put points left of the box. onSizeChanged
 * fills x1 to y4 and getCommands reads them, so the resize step must come first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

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

public class Frame extends Geometry {

	private double adj1 = 18750;
	private double adj2 = -8333;
	private double adj3 = 18750;
	private double adj4 = -16667;
	private double adj5 = 100000;
	private double adj6 = -16667;
	private double adj7 = 112963;
	private double adj8 = -8333;

	public Frame() {

	}

	public Frame(double adj1, double adj2, double adj3, double adj4,
			double adj5, double adj6, double adj7, double adj8) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
		this.adj5 = adj5;
		this.adj6 = adj6;
		this.adj7 = adj7;
		this.adj8 = adj8;
	}

	/**
	 * Each missing key keeps its default, and a value that is not a Double throws
	 * ClassCastException.
	 */
	public Frame(Map adjustment) {
		this();
		Double tadj1 = (Double) adjustment.get("adj1");
		if (tadj1 != null) {
			this.adj1 = tadj1;
		}

		Double tadj2 = (Double) adjustment.get("adj2");
		if (tadj2 != null) {
			this.adj2 = tadj2;
		}

		Double tadj3 = (Double) adjustment.get("adj3");
		if (tadj3 != null) {
			this.adj3 = tadj3;
		}

		Double tadj4 = (Double) adjustment.get("adj4");
		if (tadj4 != null) {
			this.adj4 = tadj4;
		}

		Double tadj5 = (Double) adjustment.get("adj5");
		if (tadj5 != null) {
			this.adj5 = tadj5;
		}

		Double tadj6 = (Double) adjustment.get("adj6");
		if (tadj6 != null) {
			this.adj6 = tadj6;
		}

		Double tadj7 = (Double) adjustment.get("adj7");
		if (tadj7 != null) {
			this.adj7 = tadj7;
		}

		Double tadj8 = (Double) adjustment.get("adj8");
		if (tadj8 != null) {
			this.adj8 = tadj8;
		}
	}

	private double x1;
	private double y1;
	private double x2;
	private double y2;
	private double x3;
	private double y3;
	private double x4;
	private double y4;

	@Override
	public final void onSizeChanged() {

		// For height 200 and the default adj1 of 18750, y1 is 37.5; for width 300 and adj2 of
		// -8333, x1 is about -25.
		y1 = height * adj1 / 100000;
		x1 = width * adj2 / 100000;

		y2 = height * adj3 / 100000;
		x2 = width * adj4 / 100000;

		y3 = height * adj5 / 100000;
		x3 = width * adj6 / 100000;

		y4 = height * adj7 / 100000;
		x4 = width * adj8 / 100000;
	}

	@Override
	public final Rect2 getPath() {
		// Unlike the drawn points, the text rectangle ignores the adjustments and covers the whole
		// box.
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List getCommands() {
		List paths = new ArrayList<>();
		Path2 p;
		p = new Path2();
		p.setExtrusionOk(false);
		p.setStroke(false);
		p.addCommand(new MoveTo(0, 0));
		p.addCommand(new LineTo(width, 0));
		p.addCommand(new LineTo(width, height));
		p.addCommand(new LineTo(0, height));
		p.addCommand(new ClosePath());
		paths.add(p);
		p = new Path2();
		p.setExtrusionOk(false);
		p.setFill(FillMode.None);
		p.addCommand(new MoveTo(x1, 0));
		p.addCommand(new ClosePath());
		p.addCommand(new LineTo(x1, height));
		paths.add(p);
		p = new Path2();
		p.setExtrusionOk(false);
		p.setFill(FillMode.None);
		// Joins the four adjusted points in order as an open polyline, with no ClosePath.
		p.addCommand(new MoveTo(x1, y1));
		p.addCommand(new LineTo(x2, y2));
		p.addCommand(new LineTo(x3, y3));
		p.addCommand(new LineTo(x4, y4));
		paths.add(p);
		return paths;
	}

}
