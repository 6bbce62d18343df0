/*
 * Builds a right-pointing block arrow: a horizontal shaft whose thickness is set by adj1 and a
 * triangular head, spanning the full height, whose length is set by adj2. onSizeChanged clamps
 * both values and caches the points that getPath and getCommands read, so it must run after each
 * resize first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RightArrowShape extends Geometry {
	
	private double adj1 = 50000;
	private double adj2 = 50000;
	
	public RightArrowShape() {
		super();
	}
	
	public RightArrowShape(double adj1, double adj2) {
		super();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}
	
	public RightArrowShape(Map<String, Double> adjValues) {
		super();
		Double adj;
		adj = (Double) adjValues.get("adj1");
		if (adj != null)
			adj1 = adj;
		adj = (Double) adjValues.get("adj2");
		if (adj != null)
			adj2 = adj;
	}

	private double adjMax;
	private double x1;
	private double x2;
	private double y1;
	private double y3;

	@Override
	public final void onSizeChanged() {
		// Caps adj2 so the head length dx1 never exceeds the width.
		adjMax = width * 100000 * 1.0 / Math.min(width, height) * 1;

		double a1 = (adj1 < 0) ? 0 : ((adj1 > 100000) ? 100000 : adj1);
		double a2 = (adj2 < 0) ? 0 : ((adj2 > adjMax) ? adjMax : adj2);
		double 	dx1	=	Math.min(width,height)*a2/100000;
		x1	= 0+width-dx1;
		double dy1	=	height*a1/200000;
		y1	= 0+height/2-dy1;
		y3	= 0+height/2+dy1;
		// x2 is where the shaft's top edge meets the head's slanted upper side. Example: width
		// 200, height 100 and the defaults give x1 150, y1 25, y3 75 and x2 175.
		x2	= y1*dx1/(height/2)+x1-0;
	}

	@Override
	public final com.lanrobex.office.powerpoint.common.Rect2 getPath() {
		return new com.lanrobex.office.powerpoint.common.Rect2(
				(int) 0, (int) y1,
				(int) x2, (int) y3);
	}

	@Override
	public final List getCommands() {
		List<Path2> components = new ArrayList<Path2>();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, y1));
		path.addCommand(new LineTo(x1, y1));
		path.addCommand(new LineTo(x1, 0));
		path.addCommand(new LineTo(width, height / 2));
		path.addCommand(new LineTo(x1, height));
		path.addCommand(new LineTo(x1, y3));
		path.addCommand(new LineTo(0, y3));
		path.addCommand(new ClosePath());
		components.add(path);
		return components;
	}
}
