/*
 * Builds two closed rectangles of equal size, stacked about the vertical centre, inside one Path2.
 * adj1 sets the thickness of each bar and adj2 the gap between them. onSizeChanged clamps both
 * values into locals and writes the bounds that getCommands and getPath read.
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

public class FrameGeometry3 extends Geometry {
	private double adj1 = 23520;
	private double adj2 = 11760;
	private double maxAdj2;
	private double topY;
	private double innerTopY;
	private double midTopY;
	private double innerBottomY;
	private double bottomY;
	private double leftX;
	private double midBottomY;
	private double rightX;

	@Override
	public final void onSizeChanged() {
		final double v_adj1 = adj1;
		final double v_adj2 = adj2;
		// Limiting adj2 to 100000 - 2 * adj1 keeps difY + dif1Y at or below half the height. For a
		// non-negative height, topY therefore stays at or above 0 and bottomY at or below height.
		double adj1 = v_adj1 < 0 ? 0 : (v_adj1 > 36745 ? 36745 : v_adj1);
		maxAdj2 = 1 * 100000 - (adj1 * 2) / (1);
		double adj2 = v_adj2 < 0 ? 0 : (v_adj2 > maxAdj2 ? maxAdj2 : v_adj2);
		// Example at width 200, height 100 with the defaults: difY is 23.52 and dif1Y is 5.88, so
		// the bars span 20.6..44.12 and 55.88..79.4, both from x 26.51 to 173.49.
		double difY = adj1 * ((height)) / 100000;
		double dif1Y = adj2 * ((height)) / 200000;
		double difX = (1 * 73490 * (width)) / (200000);
		innerTopY = (height) / 2 + 0 - dif1Y;
		innerBottomY = ((height)) / 2 + dif1Y * 1 - 0;
		topY = (innerTopY * 1 + 0 - difY);
		bottomY = (innerBottomY * 1 + difY * 1 - 0);
		leftX = (width) / 2 + 0 - difX;
		rightX = ((width) / 2) * 1 + difX * 1 - 0;
		midTopY = (topY + innerTopY) / 2;
		midBottomY = (innerBottomY + bottomY) / 2;
	}

	/**
	 * The box covers both bars and the gap between them.
	 */
	@Override
	public final Rect2 getPath() {
		return new Rect2((int) leftX, (int) topY, (int) rightX, (int) bottomY);
	}

	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(leftX, topY));
		path.addCommand(new LineTo(rightX, topY));
		path.addCommand(new LineTo(rightX, innerTopY));
		path.addCommand(new LineTo(leftX, innerTopY));
		path.addCommand(new ClosePath());
		path.addCommand(new MoveTo(leftX, innerBottomY));
		path.addCommand(new LineTo(rightX, innerBottomY));
		path.addCommand(new LineTo(rightX, bottomY));
		path.addCommand(new LineTo(leftX, bottomY));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

	public FrameGeometry3() {
	}

	public FrameGeometry3(double adj1, double adj2) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
	}

	/**
	 * A missing or null key keeps its default.
	 */
	public FrameGeometry3(Map adj) {
		this();
		Double adj1 = (Double) adj.get("adj1");
		if (adj1 != null) {
			this.adj1 = adj1;
		}
		Double adj2 = (Double) adj.get("adj2");
		if (adj2 != null) {
			this.adj2 = adj2;
		}

	}
}
