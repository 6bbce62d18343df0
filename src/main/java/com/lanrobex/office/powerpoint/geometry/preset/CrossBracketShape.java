/*
 * Draws a horizontal bar crossed by a vertical shaft with an arrowhead at each end, mirrored about
 * the frame's centre lines. onSizeChanged clamps four adjusts against the current width and height
 * and stores the coordinates. getCommands replays them as one closed polygon, and getPath returns
 * the bar's band. Both getters read only stored fields, so the size hook must run first.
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

public class CrossBracketShape extends Geometry {

	/**
	 * adjust1 is shaft width, adjust2 head half width and adjust3 head length, all in 1/100000 of
	 * the shorter side; adjust4 is bar height in 1/100000 of height.
	 */
	private double adjust1 = 25000;
	private double adjust2 = 25000;
	private double adjust3 = 25000;
	private double adjust4 = 48123;

	private double leftNotchX;
	private double rightNotchX;
	private double bottomInnerY;
	private double innerLeftX;
	private double innerRightX;
	private double leftMidY;
	private double rightMidBottomY;
	private double innerTopY;

	private double maxAdjust1;
	private double maxAdjust2;
	private double maxAdjust3;
	private double maxAdjust4;

	public CrossBracketShape() {
	}

	public CrossBracketShape(double adjust1, double adjust2, double adjust3, double adjust4) {
		this();
		this.adjust1 = adjust1;
		this.adjust2 = adjust2;
		this.adjust3 = adjust3;
		this.adjust4 = adjust4;
	}

	/**
	 * Keys adj1 to adj4 each override one default when present; a value that is not a Double
	 * throws ClassCastException.
	 */
	public CrossBracketShape(Map adjusts) {
		this();
		Double adj = (Double) adjusts.get("adj1");
		if (adj != null) {
			adjust1 = adj;
		}
		adj = (Double) adjusts.get("adj2");
		if (adj != null) {
			adjust2 = adj;
		}
		adj = (Double) adjusts.get("adj3");
		if (adj != null) {
			adjust3 = adj;
		}
		adj = (Double) adjusts.get("adj4");
		if (adj != null) {
			adjust4 = adj;
		}
	}

	@Override
	public final void onSizeChanged() {
		// Head half width may reach half the frame width, and shaft width at most twice that,
		// which is the full head width.
		maxAdjust2 = 50000 * width / Math.min(width, height);
		double preAdjust2 = adjust2 < 0 ? 0 : (adjust2 > maxAdjust2 ? maxAdjust2 : adjust2);
		maxAdjust1 = 2 * preAdjust2 / 1;
		double preAdjust1 = adjust1 < 0 ? 0 : (adjust1 > maxAdjust1 ? maxAdjust1 : adjust1);
		maxAdjust3 = 50000 * height / Math.min(width, height);
		double preAdjust3 = adjust3 < 0 ? 0 : (adjust3 > maxAdjust3 ? maxAdjust3 : adjust3);
		// Caps bar height at height minus both head lengths, so the bar stays between the heads.
		// With width 200, height 100 and defaults, adjust3 25000 gives max4 50000, so 48123 is
		// kept.
		maxAdjust4 = 100000 - Math.min(width, height) * preAdjust3 / (height / 2);
		double preAdjust4 = adjust4 < 0 ? 0 : (adjust4 > maxAdjust4 ? maxAdjust4 : adjust4);
		// a1 is the head half width and a2 the shaft half width, 25 and 12.5 in the example, which
		// place the x edges at 75, 87.5, 112.5 and 125.
		double a1 = Math.min(width, height) * preAdjust2 / 100000;
		double a2 = Math.min(width, height) * preAdjust1 / 100000 / 2;
		leftNotchX = width / 2 + 0 - a1;
		innerLeftX = width / 2 + 0 - a2;
		innerRightX = width / 2 + a2 - 0;
		rightNotchX = width / 2 + a1 - 0;

		// Each head is this long from its end, so the head bases sit at 25 and 75 here.
		innerTopY = Math.min(width, height) * preAdjust3 / 100000;
		bottomInnerY = height + 0 - innerTopY;

		// Bar edges straddle the middle, at 25.94 and 74.06 in the example, just inside the head
		// bases.
		leftMidY = height / 2 + 0 - height * preAdjust4 / 2 / 100000;
		rightMidBottomY = height / 2 + height * preAdjust4 / 2 / 100000 - 0;
	}

	@Override
	public final Rect2 getPath() {
		// Returns the bar's band across the full width, truncated to int.
		return new Rect2(0, (int) leftMidY, (int) width, (int) rightMidBottomY);
	}

	@Override
	public final List getCommands() {
		// Walks clockwise from the bar's left end, round the top head, the right end and the
		// bottom head, then back.
		List commands = new ArrayList();
		Path2 subPath0 = new Path2();
		subPath0.addCommand(new MoveTo(0, leftMidY));
		subPath0.addCommand(new LineTo(innerLeftX, leftMidY));
		subPath0.addCommand(new LineTo(innerLeftX, innerTopY));
		subPath0.addCommand(new LineTo(leftNotchX, innerTopY));
		subPath0.addCommand(new LineTo(width / 2, 0));
		subPath0.addCommand(new LineTo(rightNotchX, innerTopY));
		subPath0.addCommand(new LineTo(innerRightX, innerTopY));
		subPath0.addCommand(new LineTo(innerRightX, leftMidY));
		subPath0.addCommand(new LineTo(width, leftMidY));
		subPath0.addCommand(new LineTo(width, rightMidBottomY));
		subPath0.addCommand(new LineTo(innerRightX, rightMidBottomY));
		subPath0.addCommand(new LineTo(innerRightX, bottomInnerY));
		subPath0.addCommand(new LineTo(rightNotchX, bottomInnerY));
		subPath0.addCommand(new LineTo(width / 2, height));
		subPath0.addCommand(new LineTo(leftNotchX, bottomInnerY));
		subPath0.addCommand(new LineTo(innerLeftX, bottomInnerY));
		subPath0.addCommand(new LineTo(innerLeftX, rightMidBottomY));
		subPath0.addCommand(new LineTo(0, rightMidBottomY));
		subPath0.addCommand(new ClosePath());

		commands.add(subPath0);
		return commands;
	}
}
