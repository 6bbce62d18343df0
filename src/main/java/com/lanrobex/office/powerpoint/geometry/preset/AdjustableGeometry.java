/*
 * Draws a filled rectangle over the full width and height, then two unfilled paths whose points
 * come from eight adjustment values, each a fraction of the size scaled by 100000. onSizeChanged
 * turns the adjustments into four x,y pairs, so it has to run after width and height are known and
 * before getCommands, or every derived point stays at zero. getCommands returns the three paths in
 * drawing order. getPath reports the whole box and does not depend on the adjustments.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdjustableGeometry extends Geometry {

	/**
	 * These are the defaults a constructor keeps when it does not supply a value. Odd-numbered
	 * adjustments scale height and even-numbered ones scale width, so a negative value such as
	 * -8333 places a point left of x = 0.
	 */
	private double adjustment1 = 18750D;
	private double adjustment2 = -8333D;
	private double adjustment3 = 18750D;
	private double adjustment4 = -16667D;
	private double adjustment5 = 100000D;
	private double adjustment6 = -16667D;
	private double adjustment7 = 112963D;
	private double adjustment8 = -8333D;
	/**
	 * These are the derived positions, read by getCommands. They start at zero until onSizeChanged
	 * fills them.
	 */
	private double y1;
	private double x1;
	private double y2;
	private double x2;
	private double y3;
	private double x3;
	private double y4;
	private double x4;

	public AdjustableGeometry() {
	}

	@SuppressWarnings("rawtypes")
	public AdjustableGeometry(Map map) {
		this();
		Double mapAdj1 = (Double) (map.get("adj1"));
		if (mapAdj1 != null)
			adjustment1 = mapAdj1.doubleValue();
		Double mapAdj2 = (Double) (map.get("adj2"));
		if (mapAdj2 != null)
			adjustment2 = mapAdj2.doubleValue();
		Double mapAdj3 = (Double) (map.get("adj3"));
		if (mapAdj3 != null)
			adjustment3 = mapAdj3.doubleValue();
		Double mapAdj4 = (Double) (map.get("adj4"));
		if (mapAdj4 != null)
			adjustment4 = mapAdj4.doubleValue();
		Double mapAdj5 = (Double) (map.get("adj5"));
		if (mapAdj5 != null)
			adjustment5 = mapAdj5.doubleValue();
		Double mapAdj6 = (Double) (map.get("adj6"));
		if (mapAdj6 != null)
			adjustment6 = mapAdj6.doubleValue();
		Double mapAdj7 = (Double) (map.get("adj7"));
		if (mapAdj7 != null)
			adjustment7 = mapAdj7.doubleValue();
		Double mapAdj8 = (Double) (map.get("adj8"));
		if (mapAdj8 != null)
			adjustment8 = mapAdj8.doubleValue();
	}

	/**
	 * Sets every adjustment directly, in the same order as the keys adj1 to adj8, with no range
	 * check.
	 */
	public AdjustableGeometry(double adj1, double adj2, double adj3,
			double adj4, double adj5, double adj6, double adj7, double adj8) {
		this();
		adjustment1 = adj1;
		adjustment2 = adj2;
		adjustment3 = adj3;
		adjustment4 = adj4;
		adjustment5 = adj5;
		adjustment6 = adj6;
		adjustment7 = adj7;
		adjustment8 = adj8;
	}

	@Override
	public final void onSizeChanged() {
		// Example: height 200 with the default 18750 gives y1 = 200 * 18750 / 100000 = 37.5. Width
		// 300 with -8333 gives x1 of about -25.0.
		y1 = height * adjustment1 / 100000D;
		x1 = width * adjustment2 / 100000D;
		y2 = height * adjustment3 / 100000D;
		x2 = width * adjustment4 / 100000D;
		y3 = height * adjustment5 / 100000D;
		x3 = width * adjustment6 / 100000D;
		y4 = height * adjustment7 / 100000D;
		x4 = width * adjustment8 / 100000D;
	}

	@Override
	public final Rect2 getPath() {
		// The casts truncate, so a width of 99.9 is reported as 99.
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path1 = new Path2();
		// Only this first path leaves fill unset; the next two set FillMode.None so they add
		// strokes over it.
		path1.setExtrusionOk(false);
		path1.addCommand(new MoveTo(0D, 0D));
		path1.addCommand(new LineTo(width, 0D));
		path1.addCommand(new LineTo(width, height));
		path1.addCommand(new LineTo(0D, height));
		path1.addCommand(new ClosePath());
		list.add(path1);
		Path2 path2 = new Path2();
		path2.setExtrusionOk(false);
		path2.setFill(FillMode.None);
		// This path uses x1 at both the top edge and the bottom edge, so it stays on one vertical
		// line.
		path2.addCommand(new MoveTo(x1, 0D));
		path2.addCommand(new ClosePath());
		path2.addCommand(new LineTo(x1, height));
		list.add(path2);
		Path2 path3 = new Path2();
		path3.setExtrusionOk(false);
		path3.setFill(FillMode.None);
		// Joins the four derived points in order without a ClosePath, giving an open polyline.
		path3.addCommand(new MoveTo(x1, y1));
		path3.addCommand(new LineTo(x2, y2));
		path3.addCommand(new LineTo(x3, y3));
		path3.addCommand(new LineTo(x4, y4));
		list.add(path3);
		return list;
	}
}
