/*
 * Draws a full-size filled rectangle with no stroke, plus an unfilled, unclosed polyline through
 * four points set by eight adjustment values. Each adjustment is a fraction of the size in units
 * of 1/100000 and comes from the defaults, the constructor arguments or a map. onSizeChanged
 * converts them to coordinates using the inherited width and height. getCommands must run after
 * it, because the points are only computed there. getPath reports the whole shape box.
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

public class EightAdjustGeometry2 extends Geometry {

//				<a:gd name="adj1" fmla="val 18750" />
//				<a:gd name="adj2" fmla="val -8333" />
//				<a:gd name="adj3" fmla="val 18750" />
//				<a:gd name="adj4" fmla="val -16667" />
//				<a:gd name="adj5" fmla="val 100000" />
//				<a:gd name="adj6" fmla="val -16667" />
//				<a:gd name="adj7" fmla="val 112963" />
//				<a:gd name="adj8" fmla="val -8333" />

	private double adjustment1 = 18750;

	private double adjustment2 = -8333;

	private double adjustment3 = 18750;

	private double adjustment4 = -16667;

	private double adjustment5 = 100000;

	private double adjustment6 = -16667;

	private double adjustment7 = 112963;

	private double adjustment8 = -8333;

	/**
	 * The point coordinates stay zero until onSizeChanged runs.
	 */
	private double x1;

	private double y1;

	private double x2;

	private double y2;

	private double x3;

	private double y3;

	private double x4;

	private double y4;

	public EightAdjustGeometry2() {
	}

	/**
	 * Replaces all eight defaults and does no range check.
	 */
	public EightAdjustGeometry2(double adj1, double adj2, double adj3,
			double adj4, double adj5, double adj6, double adj7, double adj8) {
		this();
		this.adjustment1 = adj1;
		this.adjustment2 = adj2;
		this.adjustment3 = adj3;
		this.adjustment4 = adj4;
		this.adjustment5 = adj5;
		this.adjustment6 = adj6;
		this.adjustment7 = adj7;
		this.adjustment8 = adj8;

	}

	/**
	 * Keys adj1 to adj8 override a default only when present, and a missing key keeps the default.
	 * A value that is not a Double throws ClassCastException at its cast.
	 */
	public EightAdjustGeometry2(Map map) {
		this();
		Double adj1 = (Double) map.get("adj1");
		if (adj1 != null) {
			this.adjustment1 = adj1;
		}

		Double adj2 = (Double) map.get("adj2");
		if (adj2 != null) {
			this.adjustment2 = adj2;
		}

		Double adj3 = (Double) map.get("adj3");
		if (adj3 != null) {
			this.adjustment3 = adj3;
		}

		Double adj4 = (Double) map.get("adj4");
		if (adj4 != null) {
			this.adjustment4 = adj4;
		}

		Double adj5 = (Double) map.get("adj5");
		if (adj5 != null) {
			this.adjustment5 = adj5;
		}

		Double adj6 = (Double) map.get("adj6");
		if (adj6 != null) {
			this.adjustment6 = adj6;
		}

		Double adj7 = (Double) map.get("adj7");
		if (adj7 != null) {
			this.adjustment7 = adj7;
		}

		Double adj8 = (Double) map.get("adj8");
		if (adj8 != null) {
			this.adjustment8 = adj8;
		}

	}

	@Override
	public final void onSizeChanged() {
		// Odd-numbered adjustments scale the height and even-numbered ones the width, with no
		// clamping. At height 200, adj1 18750 gives y1 = 37.5. At width 300, adj2 -8333 gives x1 =
		// -24.999, left of the box. adj7 112963 puts y4 at 225.926, below the bottom.
		y1 = height * adjustment1 / 100000.0;
		x1 = width * adjustment2 / 100000.0;
		y2 = height * adjustment3 / 100000.0;
		x2 = width * adjustment4 / 100000.0;
		y3 = height * adjustment5 / 100000.0;
		x3 = width * adjustment6 / 100000.0;
		y4 = height * adjustment7 / 100000.0;
		x4 = width * adjustment8 / 100000.0;
	}

	@Override
	public final List getCommands() {
		List commands = new ArrayList();
		// <!-- Group: Shape -->
		// <!-- Subpath: Shape -->
		{
			// First path: a fill-only rectangle covering the full width and height, closed back to
			// the origin.
			Path2 path2D = new Path2();

			path2D.setExtrusionOk(false);
			path2D.setStroke(false);

			// Shape path
			// M 0, 0
			path2D.addCommand(new MoveTo(0, 0));
			// L r, 0
			path2D.addCommand(new LineTo(width, 0));
			// L r, b
			path2D.addCommand(new LineTo(width, height));
			// L 0, b
			path2D.addCommand(new LineTo(0, height));

			path2D.addCommand(new ClosePath());
			commands.add(path2D);
		}

		// <!-- Subpath: Shape -->
		{
			// Second path: a stroke-only polyline with no ClosePath, so the last point is not
			// joined back to the first.
			Path2 path2D = new Path2();
			path2D.setExtrusionOk(false);
			path2D.setFill(FillMode.None);

			// Shape path
			// M x1, y1
			path2D.addCommand(new MoveTo(x1, y1));
			// L x2, y2
			path2D.addCommand(new LineTo(x2, y2));
			// L x3, y3
			path2D.addCommand(new LineTo(x3, y3));
			// L x4, y4
			path2D.addCommand(new LineTo(x4, y4));
			commands.add(path2D);
		}
		return commands;
	}

	@Override
	public final Rect2 getPath() {
		// The int casts truncate fractions, so a width of 300.7 is reported as 300.
		return new Rect2(0, 0, (int) width, (int) height);
	}
}
