/*
 * Produces an open, unfilled single-step line: right along the top to xAdjPoint, down to
 * yAdjPoint, right to the right edge, then down to the bottom-right corner. onSizeChanged scales
 * both adjusts (default 50000, map keys adj1 and adj2) as fractions of 100000 of width and height,
 * unclamped, for getCommands to read.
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

public class TwoAdjStepShape extends Geometry {
    
    private double adjX = 50000;
    private double adjY = 50000;
    private double xAdjPoint;
    private double yAdjPoint;
    private double xMid;
    private double yMid;

    public TwoAdjStepShape() {
	super();
    }

    public TwoAdjStepShape(double adjX, double adjY) {
	this();
	this.adjX = adjX;
	this.adjY = adjY;
    }

    @SuppressWarnings("boxing")
    public TwoAdjStepShape(Map adj) {
	this();
	Double value = (Double) adj.get("adj1");
	if (value != null) {
	    adjX = value;
	}
	value = (Double) adj.get("adj2");
	if (value != null) {
	    adjY = value;
	}
    }

    @Override
    public final void onSizeChanged() {
	// Example, 200 by 100 with defaults: xAdjPoint 100 and yAdjPoint 50, giving vertices (0,0),
	// (100,0), (100,50), (200,50), (200,100).
	xAdjPoint = adjX * width / 100000;
	xMid = (xAdjPoint + width) / 2;
	yAdjPoint = adjY * height / 100000;
	yMid = (0 + yAdjPoint) / 2;
    }

    @Override
    public final Rect2 getPath() {
	// The text box is the full bounds, truncated to int.
	return new Rect2(0, 0, (int) width, (int) height);
    }

    @Override
    public final List getCommands() {
	List list = new ArrayList();
	Path2 path = new Path2();
	path.setFill(FillMode.None);
	path.addCommand(new MoveTo(0, 0));
	path.addCommand(new LineTo(xAdjPoint, 0));
	path.addCommand(new LineTo(xAdjPoint, yAdjPoint));
	path.addCommand(new LineTo(width, yAdjPoint));
	path.addCommand(new LineTo(width, height));
	list.add(path);
	return list;
    }
}
