/*
 * Produces three paths from six unclamped adjustments. The first is a filled, unstroked rectangle
 * over the bounds. The other two are unfilled paths built from the points (x1, y1), (x2, y2) and
 * (x3, y3), which may lie outside the bounds. Odd adjustments are fractions of the height and even
 * ones fractions of the width, in 100000ths. onSizeChanged must run before getCommands, while
 * getPath depends only on width and height.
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

public class FramePath extends Geometry {
	private double adjustment1 = 18750D;
	/**
	 * The negative defaults place x1, x2 and x3 left of the bounds, and 112500 puts y3 below them.
	 */
	private double adjustment2 = -8333D;
	private double adjustment3 = 18750D;
	private double adjustment4 = -16667D;
	private double adjustment5 = 112500D;
	private double adjustment6 = -46667D;
	private double x1;
	private double y1;
	private double x2;
	private double y2;
	private double x3;
	private double y3;

	public FramePath() {
	}

	public FramePath(final double adjustment1, final double adjustment2, final double adjustment3, final double adjustment4, final double adjustment5, final double adjustment6) {
		this();
		this.adjustment1 = adjustment1;
		this.adjustment2 = adjustment2;
		this.adjustment3 = adjustment3;
		this.adjustment4 = adjustment4;
		this.adjustment5 = adjustment5;
		this.adjustment6 = adjustment6;
	}

	/**
	 * Each key from adj1 to adj6 is optional, and a value that is not a Double fails the cast.
	 */
	public FramePath(final Map map) {
		this();
		final Double adj1 = (Double) map.get("adj1");
		if (adj1 != null) {
			adjustment1 = adj1;
		}
		final Double adj2 = (Double) map.get("adj2");
		if (adj2 != null) {
			adjustment2 = adj2;
		}
		final Double adj3 = (Double) map.get("adj3");
		if (adj3 != null) {
			adjustment3 = adj3;
		}
		final Double adj4 = (Double) map.get("adj4");
		if (adj4 != null) {
			adjustment4 = adj4;
		}
		final Double adj5 = (Double) map.get("adj5");
		if (adj5 != null) {
			adjustment5 = adj5;
		}
		final Double adj6 = (Double) map.get("adj6");
		if (adj6 != null) {
			adjustment6 = adj6;
		}
	}

	@Override
	public final void onSizeChanged() {
		// No clamping is done, so any value maps linearly; height 100 with adjustment1 18750 gives
		// y1 18.75, and width 200 with adjustment6 -46667 gives x3 -93.334.
		y1 = height * adjustment1 / 100000D;
		x1 = width * adjustment2 / 100000D;
		y2 = height * adjustment3 / 100000D;
		x2 = width * adjustment4 / 100000D;
		y3 = height * adjustment5 / 100000D;
		x3 = width * adjustment6 / 100000D;
	}

	@Override
	public final Rect2 getPath() {
		// The text rectangle is the full bounds whatever the adjustments are.
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List getCommands() {
		final List list = new ArrayList();
		final Path2 path = new Path2();
		// Extrusion is turned off on every path here, and this first path is fill-only.
		path.setExtrusionOk(false);
		path.setStroke(false);
		path.addCommand(new MoveTo(0D, 0D));
		path.addCommand(new LineTo(width, 0D));
		path.addCommand(new LineTo(width, height));
		path.addCommand(new LineTo(0D, height));
		path.addCommand(new ClosePath());
		list.add(path);
		final Path2 path1 = new Path2();
		path1.setExtrusionOk(false);
		path1.setFill(FillMode.None);
		path1.addCommand(new MoveTo(x1, 0D));
		path1.addCommand(new ClosePath());
		path1.addCommand(new LineTo(x1, height));
		list.add(path1);
		final Path2 path2 = new Path2();
		path2.setExtrusionOk(false);
		path2.setFill(FillMode.None);
		// An open polyline from (x1, y1) via (x2, y2) to (x3, y3); it has no ClosePath, so it
		// stays two segments.
		path2.addCommand(new MoveTo(x1, y1));
		path2.addCommand(new LineTo(x2, y2));
		path2.addCommand(new LineTo(x3, y3));
		list.add(path2);
		return list;
	}

}
