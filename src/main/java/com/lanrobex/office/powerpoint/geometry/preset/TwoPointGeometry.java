/*
 * Draws a full-size filled rectangle with no stroke, plus one stroked, unfilled segment between
 * two points set by four adjustment values. The adjustments are fractions of the size in units of
 * 1/100000, taken from the defaults, the constructor arguments or a map. onSizeChanged converts
 * them to coordinates, and getCommands needs it to have run, because the endpoints are only
 * computed there.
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

public class TwoPointGeometry extends Geometry {

	// <a:gd name="adj1" fmla="val 18750" />
	// <a:gd name="adj2" fmla="val -8333" />
	// <a:gd name="adj3" fmla="val 112500" />
	// <a:gd name="adj4" fmla="val -38333" />

	private double adjustment1 = 18750;

	private double adjustment2 = -8333;

	private double adjustment3 = 112500;

	private double adjustment4 = -38333;

	/**
	 * The endpoint coordinates stay zero until onSizeChanged runs.
	 */
	private double x1;

	private double y1;

	private double x2;

	private double y2;

	public TwoPointGeometry() {
	}

	/**
	 * Replaces all four defaults and does no range check.
	 */
	public TwoPointGeometry(double adj1, double adj2, double adj3, double adj4) {
		this();
		this.adjustment1 = adj1;
		this.adjustment2 = adj2;
		this.adjustment3 = adj3;
		this.adjustment4 = adj4;
	}

	/**
	 * Keys adj1 to adj4 override a default only when present, and a missing key keeps the default.
	 * A value that is not a Double throws ClassCastException at its cast.
	 */
	public TwoPointGeometry(Map map) {
		this();
		final Double adj1 = (Double) map.get("adj1");
		if (adj1 != null) {
			this.adjustment1 = adj1;
		}
		final Double adj2 = (Double) map.get("adj2");
		if (adj2 != null) {
			this.adjustment2 = adj2;
		}
		final Double adj3 = (Double) map.get("adj3");
		if (adj3 != null) {
			this.adjustment3 = adj3;
		}
		final Double adj4 = (Double) map.get("adj4");
		if (adj4 != null) {
			this.adjustment4 = adj4;
		}

	}

	@Override
	public final void onSizeChanged() {
		// adj1 and adj3 scale the height, and adj2 and adj4 the width, unclamped. At height 80 and
		// width 120, the defaults give (-9.9996, 15) to (-45.9996, 90), which lies wholly left of
		// the box.
		y1 = height * adjustment1 / 100000.0;
		x1 = width * adjustment2 / 100000.0;
		y2 = height * adjustment3 / 100000.0;
		x2 = width * adjustment4 / 100000.0;
	}

	@Override
	public final List getCommands() {
		List commands = new ArrayList();
		// <!-- Group: Shape -->
		// <!-- Subpath: Shape -->
		{
			// First path: a fill-only rectangle over the full width and height.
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
			// Second path: a single stroke-only segment from (x1, y1) to (x2, y2), left open.
			Path2 path2D = new Path2();
			path2D.setExtrusionOk(false);
			path2D.setFill(FillMode.None);

			// Shape path
			// M x1, y1
			path2D.addCommand(new MoveTo(x1, y1));
			// L x2, y2
			path2D.addCommand(new LineTo(x2, y2));
			commands.add(path2D);
		}
		return commands;
	}

	@Override
	public final Rect2 getPath() {
		// The int casts truncate the size, so a width of 120.9 is reported as 120.
		return new Rect2(0, 0, (int) width, (int) height);
	}
}
