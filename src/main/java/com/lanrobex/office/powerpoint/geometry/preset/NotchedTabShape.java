/*
 * Draws a vertical shaft with an arrowhead at top and bottom, symmetric about both centre lines.
 * onSizeChanged clamps the two adjusts and stores the coordinates that getPath and getCommands
 * later read, so it must run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NotchedTabShape extends Geometry {

	/**
	 * adjust1 is shaft width in 1/100000 of width; adjust2 is head length in 1/100000 of the
	 * shorter side.
	 */
	private double adjust1 = 50000d;
	private double adjust2 = 50000d;

	private double maxNotchDepth;

	private double notchDepth;
	private double bottomEdgeY;
	private double leftX;
	private double rightX;
	private double innerTopY;
	private double innerBottomY;

	public NotchedTabShape() {
	}

	public NotchedTabShape(double adjust1, double adjust2) {
		this();
		this.adjust1 = adjust1;
		this.adjust2 = adjust2;
	}

	public NotchedTabShape(Map adjusts) {
		this();
		Double adj = (Double) adjusts.get("adj1");
		if (adj != null) {
			adjust1 = adj;
		}
		adj = (Double) adjusts.get("adj2");
		if (adj != null) {
			adjust2 = adj;
		}
	}

	@Override
	public final void onSizeChanged() {
		// Head length may reach half the height, letting the two heads meet at the middle.
		maxNotchDepth = 50000 * height / Math.min(width, height);
		double preAdjust1 = adjust1 < 0 ? 0 : (adjust1 > 100000 ? 100000 : adjust1);
		double preAdjust2 = adjust2 < 0 ? 0 : (adjust2 > maxNotchDepth ? maxNotchDepth : adjust2);
		notchDepth = preAdjust2 * Math.min(width, height) / 100000;
		bottomEdgeY = height + 0 - notchDepth;
		// The shaft is centred. With width 100, height 200 and defaults, notchDepth is 50,
		// bottomEdgeY 150, and the shaft spans 25 to 75.
		leftX = width / 2 + 0 - preAdjust1 * width / 200000;
		rightX = width / 2 + preAdjust1 * width / 200000 - 0;
		// innerTopY is where the top head's sloped edge crosses x = leftX, and innerBottomY is its
		// mirror on the lower head: 25 and 175 in the example. A zero width gives NaN or infinity
		// here, not an exception.
		innerTopY = notchDepth + 0 - leftX * notchDepth / (width / 2);
		innerBottomY = leftX * notchDepth / (width / 2) + bottomEdgeY - 0;
	}
	
	@Override
	public final Rect2 getPath() {
		// Returns the shaft between the points where it meets the head slopes, truncated to int.
		return new Rect2((int)leftX, (int)innerTopY, (int)rightX, (int)innerBottomY);
	}

	@Override
	public final List getCommands() {
		// Traces clockwise from the top head's left corner, down the right of the shaft and round
		// the bottom head, then back up the left.
		List commands = new ArrayList();

		Path2 subPath0 = new Path2();
		subPath0.addCommand(new MoveTo(0, notchDepth));
		subPath0.addCommand(new LineTo(width / 2, 0));
		subPath0.addCommand(new LineTo(width, notchDepth));
		subPath0.addCommand(new LineTo(rightX, notchDepth));
		subPath0.addCommand(new LineTo(rightX, bottomEdgeY));
		subPath0.addCommand(new LineTo(width, bottomEdgeY));
		subPath0.addCommand(new LineTo(width / 2, height));
		subPath0.addCommand(new LineTo(0, bottomEdgeY));
		subPath0.addCommand(new LineTo(leftX, bottomEdgeY));
		subPath0.addCommand(new LineTo(leftX, notchDepth));
		subPath0.addCommand(new ClosePath());

		commands.add(subPath0);

		return commands;
	}
}
