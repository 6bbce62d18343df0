/*
 * Draws a five-vertex shape: a rectangle whose right side comes to a point at mid-height. Its
 * depth is adj of the shorter side, clamped to 0..maxAdj. onSizeChanged caches the x positions
 * that getCommands and getPath read.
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

public class PentagonGeometry extends Geometry {

	public PentagonGeometry() {
	}

	private double adj = 50000;

	public PentagonGeometry(double adj) {
		this();
	    this.adj = adj;
	}

	public PentagonGeometry(Map adj) {
		this();
		Double valValue = (Double) adj.get("adj");
		if (valValue != null)
			this.adj = valValue;
	}

	
	private double dx1;
	private double dx2;
	private double maxAdj;
	
	@Override
	public final void onSizeChanged() {
        // For 200 by 100, maxAdj is 200000, so the point can reach the full width, leaving dx1 at
        // 0 and a triangle.
        maxAdj = 100000 * width / Math.min(width, height);
        
        double adjVal = adj;
        if (adjVal < 0)
            adjVal = 0;
        else if (adjVal > maxAdj)
            adjVal = maxAdj;

	   // With adj 50000 on 200 by 100: depth 50, dx1 150 and dx2 175.
	   double depth = Math.min(width, height) * adjVal / 100000;
       dx1 = width + 0 - depth;
       dx2 = (dx1 + width) / 2;
       this.dx3 = dx1 * 1/2;
	}

	private double dx3;
	
	@Override
	public final Rect2 getPath() {
        // The text box runs out to dx2, halfway along the slanted edge.
        return new Rect2(0, 0, (int) dx2, (int) height);
	}

	@Override
	public final List getCommands() {
        List shapes = new ArrayList();
        Path2 p = new Path2();
        p.addCommand(new MoveTo(0, 0));
        p.addCommand(new LineTo(dx1, 0));
        p.addCommand(new LineTo(width, height/2));
        p.addCommand(new LineTo(dx1, height));
        p.addCommand(new LineTo(0, height));
        p.addCommand(new ClosePath());
        shapes.add(p);
		
		return shapes;
	}
}
