/*
 * Produces an open, unfilled two-step staircase line: right along the top to xAdj1, down to yAdj2,
 * right to xAdj3, down to the bottom, then right to the bottom-right corner. onSizeChanged scales
 * the three adjusts (default 50000, map keys adj1 to adj3) as fractions of 100000 of the width or
 * height, with no clamping, and getCommands reads the results.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ThreeAdjStepShape extends Geometry {
    
    private double adjX = 50000;
    private double adjY = 50000;
    private double adjZ = 50000;
    private double xMid;
    private double xAdj1;
    private double xAdj3;
    private double yMid;
    private double yMidLower;

    private double yAdj2;
    public ThreeAdjStepShape() {
	super();
    }

    public ThreeAdjStepShape(double adjX, double adjY, double adjZ) {
	this();
	this.adjX = adjX;
	this.adjY = adjY;
	this.adjZ = adjZ;
    }

    @SuppressWarnings("boxing")
    public ThreeAdjStepShape(Map adj) {
	this();
	
	Double value = (Double) adj.get("adj1");
	if (value != null) {
	    adjX = value;
	}
	value = (Double) adj.get("adj2");
	if (value != null) {
	    adjY = value;
	}
	value = (Double) adj.get("adj3");
	if (value != null) {
	    adjZ = value;
	}
    }

    @Override
    public final void onSizeChanged() {
	// Example, 200 by 100 with adj3 set to 100000 and the others default: xAdj1 100, xAdj3 200,
	// yAdj2 50. With all defaults xAdj1 equals xAdj3, so the middle horizontal segment has zero
	// length.
	xAdj1 = adjX * width / 100000;
	xAdj3 = adjZ * width / 100000;
	xMid = (xAdj1 + xAdj3) / 2;
	yAdj2 = adjY * height / 100000;
	yMid = (0 + yAdj2) / 2;
	yMidLower = (height + yAdj2) / 2;
    }

    @Override
    public final Rect2 getPath() {
	return new Rect2(0, 0, (int) width, (int) height);
    }

    @Override
    public final List getCommands() {
	List list = new ArrayList();
	Path2 path = new Path2();
	// No ClosePath follows, so the line stays open.
	path.setFill(FillMode.None);
	path.addCommand(new MoveTo(0, 0));
	path.addCommand(new LineTo(xAdj1, 0));
	path.addCommand(new LineTo(xAdj1, yAdj2));
	path.addCommand(new LineTo(xAdj3, yAdj2));
	path.addCommand(new LineTo(xAdj3, height));
	path.addCommand(new LineTo(width, height));
	list.add(path);
	return list;
    }
}
