/*
 * Builds four paths over the box. The first is an arc path with radii of half the width and
 * height, starting at the left middle, filled but not stroked. Next come two small arcs with a
 * DarkenLess fill, then an open, unfilled quadratic curve whose bend follows adj, and last the
 * first arc path again with no fill. onSizeChanged turns fixed ratios of width and height, plus
 * the clamped adj, into the stored points. The other methods read only those points, so
 * onSizeChanged must run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.geom.QuadBezToCommand;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Cube extends Geometry {

	private double adj = 4653;
	private double cookieCutSize;
	private double cookieCutoutWidth;
	private double cookieCutoutStart;
	private double cookieCutoutEnd;
	private double cookieCutoutHeight;
	private double cookieCutoutTop;
	private double cookieCutoutBottom;
	private double farTop;
	private double farBottom;
	private double sideLength;
	private double sideHeight;

	public Cube() {

	}

	public Cube(double adj) {
		this();
		this.adj = adj;
	}

	/**
	 * A missing "adj" key keeps the default, and a value that is not a Double throws
	 * ClassCastException.
	 */
	public Cube(Map adjustment) {
		this();
		Double tadj = (Double) adjustment.get("adj");
		if (tadj != null) {
			this.adj = tadj;
		}
	}

	@Override
	public final void onSizeChanged() {

		// Clamps adj to the range -4653 to 4653; the default already sits at the upper bound.
		double adj = Math.min(Math.max(this.adj, -4653), 4653);
		cookieCutSize = width * 4969 / 21699;
		cookieCutoutWidth = width * 6215 / 21600;
		cookieCutoutStart = width * 13135 / 21600;
		cookieCutoutEnd = width * 16640 / 21600;
		cookieCutoutHeight = height * 7570 / 21600;
		double sideMidHeight = height * 16515 / 21600;
		// sideAdj moves the curve ends up and pushes the control point down around sideMidHeight.
		// With height 21600 and adj 4653, cookieCutoutTop is about 15510, cookieCutoutBottom about
		// 17520 and cookieCutoutMid about 19530. A negative adj reverses the bend.
		double sideAdj = height * adj / 100000;
		cookieCutoutTop = 0 + sideMidHeight - sideAdj;
		cookieCutoutBottom = 0 + sideMidHeight + sideAdj;
		cookieCutoutMid = (cookieCutoutBottom + adj * height / 50000 - 0);
		// r and sr are half-extents of the centred rectangle that getPath returns. For width 200,
		// r is about 70.7, so farLeft is about 29.3 and farRight about 170.7.
		double r = Math.cos(Math.toRadians(45)) * width / 2;
		double sr = Math.sin(Math.toRadians(45)) * height / 2;

		farLeft = 0 + width / 2 - r;
		farRight = 0 + width / 2 + r;
		farTop = 0 + height / 2 - sr;
		farBottom = 0 + height / 2 + sr;
		sideLength = 1125.0 * width / 21600;
		sideHeight = 1125.0 * height / 21600;
	}

	private double farLeft;
	private double farRight;
	private double cookieCutoutMid;


	@Override
	public final Rect2 getPath() {

		return new Rect2((int) farLeft, (int) farTop, (int) farRight,
				(int) farBottom);
	}

	@Override
	public final List getCommands() {
		List paths = new ArrayList<>();
		Path2 p;
		p = new Path2();
		p.setExtrusionOk(false);
		p.setStroke(false);
		p.addCommand(new MoveTo(0, height / 2));
		p.addCommand(new ArcToCommand(width / 2, height / 2, 10800000, 21600000));
		p.addCommand(new ClosePath());
		paths.add(p);
		p = new Path2();
		p.setExtrusionOk(false);
		p.setFill(FillMode.DarkenLess);
		p.addCommand(new MoveTo(cookieCutoutWidth, cookieCutoutHeight));
		p.addCommand(new ArcToCommand(sideLength, sideHeight, 10800000,
				21600000));
		p.addCommand(new MoveTo(cookieCutoutStart, cookieCutoutHeight));
		p.addCommand(new ArcToCommand(sideLength, sideHeight, 10800000,
				21600000));
		paths.add(p);
		p = new Path2();
		p.setExtrusionOk(false);
		p.setFill(FillMode.None);
		p.addCommand(new MoveTo(cookieCutSize, cookieCutoutTop));
		p.addCommand(new QuadBezToCommand(width / 2, cookieCutoutMid,
				cookieCutoutEnd, cookieCutoutTop));
		paths.add(p);
		p = new Path2();
		p.setFill(FillMode.None);
		p.addCommand(new MoveTo(0, height / 2));
		p.addCommand(new ArcToCommand(width / 2, height / 2, 10800000, 21600000));
		p.addCommand(new ClosePath());
		paths.add(p);
		return paths;
	}

}
