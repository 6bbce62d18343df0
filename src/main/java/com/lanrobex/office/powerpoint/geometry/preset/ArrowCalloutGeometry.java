/*
 * Builds a callout outline: two narrow rectangles at the left edge, then a horizontal bar that
 * ends in a triangular head touching the right edge. Two adjustments in units of 1/100000 set its
 * proportions. Constructors only store the raw adjustments. onSizeChanged clamps working copies
 * against the current width and height and caches every derived coordinate. getPath and
 * getCommands only read that cache, so onSizeChanged has to run after each size change and before
 * either of them.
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

public class ArrowCalloutGeometry extends Geometry {
	/** ADJ1 bar thickness (0->100000) */
	private double adjust1 = 50000;
	/** ADJ2 triangular callout height (0->maxAdj2) */
	private double adjust2 = 50000;
	/** maxAdj2 = 84375 * wd / min(wd,hd) */	
	private double maxAdjust2;
	
	public ArrowCalloutGeometry() {
	}
	
	public ArrowCalloutGeometry(final double value1, final double value2) {
		this();
		this.adjust1 = value1;
		this.adjust2 = value2;
	}
	
	public ArrowCalloutGeometry(Map data) {
		this();
		Double adj1 = (Double) data.get("adj1");
        this.adjust1 = adj1 == null ? 50000 : adj1;
        Double adj2 = (Double) data.get("adj2");
        this.adjust2 = adj2 == null ? 50000 : adj2;
	}

	private double xLeft, yTop, xRight, yBottom;
	private double xInnerLeft, xInnerBar, xInnerRight;
	
	@Override
	public final void onSizeChanged() {
		double adj1 = adjust1;
		double adj2 = adjust2;
		// The head-length limit grows with the aspect ratio: width 200 and height 100 give 168750,
		// while any shape no wider than it is tall gets 84375.
		maxAdjust2 = 84375 * width / Math.min(width, height);
		if (adj1 < 0) {
			adj1 = 0;
		} else if (adj1 > 100000) {
			adj1 = 100000;
		}
		if (adj2 < 0) {
			adj2 = 0;
		} else if (adj2 > maxAdjust2) {
			adj2 = maxAdjust2;
		}
		xInnerLeft = Math.min(width, height) / 32;
		xInnerBar = Math.min(width, height) / 16;
		xLeft = Math.min(width, height) * 5 / 32;
		// dx2 is the head length measured back from the right edge; width 200, height 100 and adj2
		// 50000 give dx2 50 and xRight 150.
		double dx2 = adj2 * Math.min(width, height) / 100000;
		xRight = width + 0 - dx2;

		// dy1 is half the bar thickness as a share of height; adj1 50000 with height 100 gives dy1
		// 25, so the bar spans y 25 to 75.
		double dy1 = adj1 * height / 200000;
		yTop = height / 2 + 0 - dy1;
		yBottom = height / 2 + dy1 - 0;

		// dx3 puts xInnerRight where the head's upper slanted edge, from (xRight, 0) to (width,
		// height/2), crosses the bar's top line; with the numbers above dx3 is 25 and xInnerRight
		// is 175.
		double dx3 = dy1 * dx2 / (height / 2);
		xInnerRight = 0 + width - dx3;
	}

	@Override
	public final Rect2 getPath() {
        // The text box runs from the bar's left end to that crossing point, with each coordinate
        // truncated to int.
        return new Rect2((int) xLeft, (int) yTop, (int) xInnerRight, (int) yBottom);		
	}

	@Override
	public final List getCommands() {
		List actions = new ArrayList<>();
		Path2 path = new Path2();
		actions.add(path);

		// moveTo(l,yt)
		path.addCommand(new MoveTo(0, yTop));

		// lnTo(xil,yt)
		path.addCommand(new LineTo(xInnerLeft, yTop));
		// lnTo(xil, yb)
		path.addCommand(new LineTo(xInnerLeft, yBottom));
		// lnTo(l, yb)
		path.addCommand(new LineTo(0, yBottom));
		// close
		path.addCommand(new ClosePath());
		
		// moveTo(xib,yt)
		path.addCommand(new MoveTo(xInnerBar, yTop));
		// lnTo(min(wd,hd)/ 8 ,yt)
		path.addCommand(new LineTo(Math.min(width, height) / 8, yTop));
		// lnTo(min(wd,hd)/ 8 ,yb)
		path.addCommand(new LineTo(Math.min(width, height) / 8, yBottom));
		// lnTo(xib,yb)
		path.addCommand(new LineTo(xInnerBar, yBottom));
		// close
		path.addCommand(new ClosePath());
		
		// moveTo(xl,yt)
		path.addCommand(new MoveTo(xLeft, yTop));
		// lnTo(xr,yt)
		path.addCommand(new LineTo(xRight, yTop));
		// lnTo(xr,t)
		path.addCommand(new LineTo(xRight, 0));
		// lnTo(r, vc)
		path.addCommand(new LineTo(width, height / 2));
		// lnTo(xr,b)
		path.addCommand(new LineTo(xRight, height));
		// lnTo(xr,yb)
		path.addCommand(new LineTo(xRight, yBottom));
		// lnTo(xl,yb)
		path.addCommand(new LineTo(xLeft, yBottom));
		// close
		path.addCommand(new ClosePath());
		
		return actions;
	}
}
