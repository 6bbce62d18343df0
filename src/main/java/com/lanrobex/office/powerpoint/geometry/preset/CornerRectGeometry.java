/*
 * Builds one closed rectangle centred in the shape; adj1 sets its height, and its width is a fixed
 * fraction of the inherited width. onSizeChanged must run after sizing to fill the four bounds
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

public class CornerRectGeometry extends Geometry {
	private double adj1 = 23520;
	private double topY;
	private double bottomY;
	private double leftX;
	private double rightX;

	/**
	 * Clamping adj1 to 0..100000 keeps difY within half the height. For width 200, height 100 and
	 * adj1 23520, difY is 11.76 and difX is 73.49, giving bounds 26.51, 38.24, 173.49 and 61.76.
	 */
	@Override
	public final void onSizeChanged() {
		final double v_adj1 = adj1;
		double adj1 = v_adj1 < 0 ? 0 : (v_adj1 > 100000 ? 100000 : v_adj1);
		double difY = adj1 * ((height)) / 200000;
		double difX = (1 * 73490 * (width)) / (200000);
		topY = (height) / 2 + 0 - difY;
		bottomY = ((height)) / 2 + difY * 1 - 0;
		leftX = (width) / 2 + 0 - difX;
		rightX = ((width) / 2) * 1 + difX * 1 - 0;
	}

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
		path.addCommand(new LineTo(rightX, bottomY));
		path.addCommand(new LineTo(leftX, bottomY));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

	public CornerRectGeometry() {
	}

	public CornerRectGeometry(double adj1) {
		this();
		this.adj1 = adj1;
	}

	/**
	 * A missing or null "adj1" keeps the default 23520.
	 */
	public CornerRectGeometry(Map adj) {
		this();
		Double adj1 = (Double) adj.get("adj1");
		if (adj1 != null) {
			this.adj1 = adj1;
		}

	}
}
