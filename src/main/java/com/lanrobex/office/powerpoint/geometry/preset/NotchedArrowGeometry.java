/*
 * Builds a right-pointing arrow with a V-shaped notch in its tail as one closed six-point path.
 * onSizeChanged clamps the single adjustment (default 50000) and derives the head depth and text
 * bounds, which getCommands and getPath then read.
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

public class NotchedArrowGeometry extends Geometry {

	public NotchedArrowGeometry() {
	}

	public NotchedArrowGeometry(double adj) {
		this();
		this.adjustment = adj;
	}

	public NotchedArrowGeometry(Map map) {
		this();
		final Double adj = (Double) map.get("adj");
		if (adj != null) {
			this.adjustment = adj;
		}
	}

	private double adjustment = 50000.0;

	private double textLeft;

	private double textRight;

	private double maxAdjust;

	private double offset;

	private double bodyRight;

	private double halfBodyRight;

	@Override
	public final void onSizeChanged() {
		double minAdj = 0;
		// The cap lets offset grow at most to the full width, since maxAdjust * min(w, h) / 100000
		// = width.
		maxAdjust = 100000d * width / Math.min(width, height);

		final double adj;
		if (adjustment < minAdj) {
			adj = minAdj;
		} else if (adjustment > maxAdjust) {
			adj = maxAdjust;
		} else {
			adj = adjustment;
		}
		// For example, at width 200 and height 100, offset is 50 and bodyRight 150, giving
		// textLeft 50 and textRight 150. At width 100 and height 100, bodyRight equals offset, so
		// the text box widens to 0..100.
		offset = adj * Math.min(width, height) / 100000;

		// <a:gd name="x2" fmla="w - x1" />
		bodyRight = width + 0 - offset;

		halfBodyRight = bodyRight * 1 / 2d;

		double cx = bodyRight + 0;
		// the text box only keeps the insets while the body is wider than the notch
		textLeft = cx - offset > 0 ? offset : 0;
		textRight = cx - offset > 0 ? bodyRight : width;
	}

	@Override
	public final List getCommands() {

		List list = new ArrayList();

		Path2 p;

		p = new Path2();

		p.addCommand(new MoveTo(0, 0));
		p.addCommand(new LineTo(bodyRight, 0));
		p.addCommand(new LineTo(width, height / 2d));
		p.addCommand(new LineTo(bodyRight, height));
		p.addCommand(new LineTo(0, height));
		// The same offset sets both the depth of the head and how far the tail notch reaches in at
		// mid-height.
		p.addCommand(new LineTo(offset, height / 2d));
		p.addCommand(new ClosePath());
		list.add(p);

		return list;
	}

	@Override
	public final Rect2 getPath() {
		// The int casts truncate, so the example gives Rect2(50, 0, 150, 100).
		return new Rect2((int) textLeft, 0, (int) textRight, (int) height);
	}
}
