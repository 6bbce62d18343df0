/*
 * Scales six adjustments, each in 100000ths of the width or height, into three points and builds
 * three paths from them. onSizeChanged must run before getCommands, which reads x1 to y3.
 * getCommands returns the full bounding rectangle, an unfilled path on the vertical line x = x1,
 * and an unfilled polyline through (x1, y1), (x2, y2), (x3, y3).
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

public class FrameShape extends Geometry {

	/**
	 * Odd-numbered adjustments scale height into y values and even-numbered ones scale width into
	 * x values; the negative defaults give negative x values and adjust5 puts y3 beyond height.
	 */
	private double adjust1 = 18750;
	private double adjust2 = -8333;
	private double adjust3 = 18750;
	private double adjust4 = -16667;
	private double adjust5 = 112500;
	private double adjust6 = -46667;

	private double x1, x2, x3, y1, y2, y3;

	public FrameShape() {
		super();
	}

	public FrameShape(double adj1, double adj2, double adj3, double adj4,
			double adj5, double adj6) {
		super();
		this.adjust1 = adj1;
		this.adjust2 = adj2;
		this.adjust3 = adj3;
		this.adjust4 = adj4;
		this.adjust5 = adj5;
		this.adjust6 = adj6;
	}

	/**
	 * Missing or null keys keep the defaults; a non-Double value throws ClassCastException at the
	 * cast.
	 */
	public FrameShape(Map adj) {
		super();
		Double d = (Double) adj.get("adj1");
		if (d != null) {
			adjust1 = d;
		}
		d = (Double) adj.get("adj2");
		if (d != null) {
			adjust2 = d;
		}
		d = (Double) adj.get("adj3");
		if (d != null) {
			adjust3 = d;
		}
		d = (Double) adj.get("adj4");
		if (d != null) {
			adjust4 = d;
		}
		d = (Double) adj.get("adj5");
		if (d != null) {
			adjust5 = d;
		}
		d = (Double) adj.get("adj6");
		if (d != null) {
			adjust6 = d;
		}
	}

	@Override
	public final void onSizeChanged() {
		// No clamping is applied; with the defaults and a 300 by 200 shape, y1 = 37.5, x1 ≈ -25.0,
		// y2 = 37.5, x2 ≈ -50.0, y3 = 225 and x3 ≈ -140.0.
		this.y1 = height * adjust1 / 100000;
		this.x1 = width * adjust2 / 100000;
		this.y2 = height * adjust3 / 100000;
		this.x2 = width * adjust4 / 100000;
		this.y3 = height * adjust5 / 100000;
		this.x3 = width * adjust6 / 100000;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List getCommands() {
		List<Path2> paths = new ArrayList<Path2>();
		Path2 path;

		// First path is the full bounding rectangle, with fill and stroke settings left unchanged.
		path = new Path2();
		path.setExtrusionOk(false);
		path.addCommand(new MoveTo(0, 0));
		path.addCommand(new LineTo(width, 0));
		path.addCommand(new LineTo(width, height));
		path.addCommand(new LineTo(0, height));
		path.addCommand(new ClosePath());
		paths.add(path);

		path = new Path2();
		path.setExtrusionOk(false);
		path.setFill(FillMode.None);
		path.addCommand(new MoveTo(x1, 0));
		path.addCommand(new ClosePath());
		path.addCommand(new LineTo(x1, height));
		paths.add(path);

		// Third path is an open two-segment polyline with no fill.
		path = new Path2();
		path.setExtrusionOk(false);
		path.setFill(FillMode.None);
		path.addCommand(new MoveTo(x1, y1));
		path.addCommand(new LineTo(x2, y2));
		path.addCommand(new LineTo(x3, y3));
		paths.add(path);

		return paths;
	}

}
