/*
 * Builds a curved arrow that sweeps from the bottom-left corner up to a head at the right edge.
 * The outline runs along a quadratic curve to the head's upper notch, through a five-point head,
 * and back to the corner along a second curve. adj1, clamped to 1..75000 and scaled by height,
 * sets the band thickness. adj2, clamped to 0..70000*width/min(width, height) and scaled by the
 * shorter side, sets the head length. onSizeChanged caches every point for getCommands, while
 * getPath returns the full bounds.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.geom.QuadBezToCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TrapezoidArrowGeometry extends Geometry {
	private double adjust1 = 25000;
	private double adjust2 = 16667;
	
	public TrapezoidArrowGeometry() {
	}
	
	public TrapezoidArrowGeometry(final double function1, final double function2) {
		this();
		this.adjust1 = function1;
		this.adjust2 = function2;
	}
	
	public TrapezoidArrowGeometry(Map data) {
		this();
        Double adj1 = (Double) data.get("adj1");
        this.adjust1 = adj1 == null ? 25000 : adj1;
        Double adj2 = (Double) data.get("adj2");
        this.adjust2 = adj2 == null ? 16667 : adj2;
    }

	private double maxAdjust2;
	private double xTail, yTail, xHead, yHead;
	private double xBarLeft, yBarTop,xBarRight, yBarBottom;
	private double yMid;
	private double xTipRight,yTipRight;
	private double xTipLeft;
	
	@Override
	public final void onSizeChanged() {
		double adj1 = adjust1 < 1 ? 1 : adjust1 > 75000 ? 75000 : adjust1;
		maxAdjust2 = 70000 * width / Math.min(width, height);
		double adj2 = adjust2 < 0 ? 0 : adjust2 > maxAdjust2 ? maxAdjust2 : adjust2;

		// Width 200 and height 100 with the default adjustments give dx2 25 and dx1 about 16.67,
		// so xHead is about 183.3, yHead 12.5, yTail 37.5 and yTipRight 50, and yMid puts the tip
		// at y 20.
		double dx2 = adj1 * height / 100000;
		double dx1 = adj2 * Math.min(width, height) / 100000;
		xHead = width + 0 - dx1;
		yHead = 0 + Math.min(width, height) / 8 - 0;
        // The head is tilted by a fixed angle in degrees; dx3 and dx4 are the sideways shifts it
        // causes over the head side min/8 and over the band thickness dx2, about 1.4 and 2.8 in
        // the example.
        double dx3 = (Math.min(width, height) / 8 * Math.tan(Math.toRadians(6.428571428571429)));
		xTipLeft = xHead + 0 - dx3;
		double dx4 = (Math.tan(Math.toRadians(6.428571428571429)) * dx2);
		yTail = dx2 + yHead - 0;
		xTail = xHead + dx4 - 0;
		xTipRight = xTail + dx3 - 0;
		yTipRight = yTail + Math.min(width, height) / 8 - 0;
		yMid = (yTipRight + 0 - 0) * 1 / 2 + 0 - height * 1 / 20;
		// The curve control points use fixed fractions of the size; in the example yBarTop is
		// about 33.3 and yBarBottom about 45.8.
		yBarTop = (height / 6) * 1 / 1 + (height / 6) - 0;
		xBarLeft = width / 6;
		yBarBottom = (height / 6) * 1 / 2 + yTail - 0;
		xBarRight = width / 4;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List getCommands() {
		List actions = new ArrayList<>();
		Path2 path = new Path2();
		actions.add(path);
		// moveTo(0, h)
		path.addCommand(new MoveTo(0, height));

		// quadBezTo((w / 6, yBarTop), (xHead, yHead))
		path.addCommand(new QuadBezToCommand(xBarLeft, yBarTop, xHead, yHead));

		// lnTo(xtl, yt)
		path.addCommand(new LineTo(xTipLeft, 0));

		// lnTo(w,midY)
		path.addCommand(new LineTo(width, yMid));

		// lnTo(xtr, ytr)
		path.addCommand(new LineTo(xTipRight, yTipRight));

		// lnTo(xt,yt)
		path.addCommand(new LineTo(xTail, yTail));

		// quadBezTo((w / 4, yBarBottom), (0, h))
		path.addCommand(new QuadBezToCommand(xBarRight, yBarBottom, 0, height));

		// close
		path.addCommand(new ClosePath());

		return actions;
	}
}
