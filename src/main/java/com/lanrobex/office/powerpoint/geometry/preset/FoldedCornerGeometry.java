/*
 * Computes a six-point polygon inside a width by height box: the full top edge and the left edge,
 * joined inside by an inner horizontal edge, an inner vertical edge and two slanted edges parallel
 * to the line from (width, 0) to (0, height). onSizeChanged turns the two pinned adjust values
 * into coordinates that getCommands reads, so it must run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FoldedCornerGeometry extends Geometry {

	private double theHeight13;

	private double theMaxWidth2;

	private double theWidth13;

	private double theMaxWidth12;

	private double MidX;

	private double theWidth4;

	private double theWidth9;

	private double MidY;

	private double thex9;

	private double theHeight8;
	private double adjust1=33333;
	private double adjust2=33333;

	public FoldedCornerGeometry(double adjust1, double adjust2) {
		super();
		this.adjust1 = adjust1;
		this.adjust2 = adjust2;
	}

	public FoldedCornerGeometry(Map modifiers) {
		super();
		Double d = (Double) modifiers.get("adj1");
		if (d != null)
			adjust1 = d.doubleValue();
		d = (Double) modifiers.get("adj2");
		if (d != null)
			adjust2 = d.doubleValue();
	}

	public FoldedCornerGeometry() {
		super();
	}
	
	@Override
	public final void onSizeChanged() {
		// Upper limit for adj2 so that theWidth13 never exceeds width; 200000 for a 200 by 100
		// box.
		this.theMaxWidth12 = width * 100000d / Math.min(width, height);

		final double theWidth = adjust2 < 0 ? 0
				: (adjust2>theMaxWidth12 ? theMaxWidth12
						: adjust2);
		this.theWidth13 = theWidth * Math.min(width, height) / 100000d;

		final double foldHeightByWidth = height * theWidth13 / width;

		// Upper limit for adj1 so that theHeight13 never passes theHeight8, which keeps the inner
		// vertical edge from reversing; 83333 in the example.
		this.theMaxWidth2 = (height + 0d - foldHeightByWidth) * 100000d
				/ Math.min(width, height);

		final double theHeight = adjust1 < 0 ? 0
				: (adjust1 > theMaxWidth2 ? theMaxWidth2
				: adjust1);

		this.theHeight13 = theHeight * Math.min(width, height) / 100000d;

		// Scaling by width/height keeps the slanted edges parallel; with default adjusts in a 200
		// by 100 box the points are (0,0), (200,0), (133.3,33.3), (33.3,33.3), (33.3,83.3) and
		// (0,100).
		final double foldWidth = theHeight13 * width / height;
		this.thex9 = width + 0d - foldWidth;

		final double foldHeight = theWidth13 * height / width;
		this.theHeight8 = 0d + height - foldHeight;

		this.theWidth9 = theWidth13 * 1d / 2d;

		this.MidY = (theHeight8 + height) / 2d;

		this.MidX = (thex9 + width) / 2d;
		this.theWidth4 = theHeight13 * 1d / 2d;
	}
	@Override
	public final List getCommands() {
		List<Path2> pathList = new ArrayList<Path2>();
		Path2 path2 = new Path2();
		path2.addCommand(new MoveTo(0d, 0d));
		path2.addCommand(new LineTo(width, 0d));
		path2.addCommand(new LineTo(thex9, theHeight13));
		path2.addCommand(new LineTo(theWidth13, theHeight13));
		path2.addCommand(new LineTo(theWidth13, theHeight8));
		path2.addCommand(new LineTo(0d, height));
		path2.addCommand(new ClosePath());

		pathList.add(path2);
		return pathList;
	}
	@Override
	public final Rect2 getPath() {
		return new Rect2(0, 0, (int) width, (int) height);
	}

}
