/*
 * Builds an outline whose four corners are quarter-circle arcs of one radius, set by a single
 * adjust value, plus a rectangle inset from that outline. onSizeChanged turns the adjust value and
 * the inherited width and height into cached coordinates that getPath and getCommands only read,
 * so it must run after each resize and before either of them.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BevelShape extends Geometry {
	/**
	 * Share of the shorter side in units of 1/100000; onSizeChanged clamps it to 0..50000, so the
	 * radius is at most half that side.
	 */
	private double adj = 16667;

	public BevelShape() {
		super();
	}

	public BevelShape(double adj) {
		super();
		this.adj = adj;
	}

	public BevelShape(Map<String, Double> adjValues) {
		super();
		Double adj;
		adj = (Double) adjValues.get("adj");
		if (adj != null)
			this.adj = adj;
	}

	private double radius;
	private double insetX;
	private double bottomInsetY;
	private double arcOffset;
	private double rightX;
	private double bottomY;

	@Override
	public final void onSizeChanged() {
		double a = (adj < 0) ? 0 : ((adj > 50000) ? 50000 : adj);
		// Example: width 200, height 100 and the default adjust give radius 16.667, insetX 183.33
		// and bottomInsetY 83.33.
		radius = a * Math.min(width, height) / 100000;
		insetX = 0 + width - radius;
		bottomInsetY = 0 + height - radius;
		// 29289 / 100000 approximates 1 - cos(45 degrees)
		double dx1 = radius * 29289 / 100000;
		arcOffset = dx1;
		rightX = 0 + width - dx1;
		bottomY = 0 + height - dx1;
	}

	@Override
	public final com.lanrobex.office.powerpoint.common.Rect2 getPath() {
		// Each side sits at the 45 degree point of its corner arc; the int casts truncate, so the
		// example yields (4, 4, 195, 95).
		return new com.lanrobex.office.powerpoint.common.Rect2((int) arcOffset,
				(int) arcOffset, (int) rightX, (int) bottomY);
	}

	@Override
	public final List getCommands() {
		List<Path2> components = new ArrayList<Path2>();
		Path2 path = new Path2();

		path.addCommand(new MoveTo(0, radius));
		path.addCommand(new ArcToCommand(radius, radius, 10800000, 5400000));
		path.addCommand(new LineTo(insetX, 0));
		path.addCommand(new ArcToCommand(radius, radius, 16200000, 5400000));
		path.addCommand(new LineTo(width, bottomInsetY));
		path.addCommand(new ArcToCommand(radius, radius, 0, 5400000));
		path.addCommand(new LineTo(radius, height));
		path.addCommand(new ArcToCommand(radius, radius, 5400000, 5400000));
		path.addCommand(new ClosePath());
		components.add(path);
		return components;
	}

}
