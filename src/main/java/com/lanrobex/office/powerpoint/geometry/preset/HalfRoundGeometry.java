/*
 * Builds a shape from three paths made of elliptical arcs with horizontal radius width/2 and
 * vertical radius offset. The first is a filled body, the second a lightened fill and the third a
 * stroked outline. onSizeChanged clamps the single adjustment (default 25000) to set offset and
 * the text bounds. getCommands and getPath read those fields, so onSizeChanged has to run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HalfRoundGeometry extends Geometry {
	public HalfRoundGeometry() {
	}

	public HalfRoundGeometry(double adj) {
		this();
		this.adjustment = adj;
	}

	public HalfRoundGeometry(Map map) {
		this();
		final Double adj = (Double) map.get("adj");
		if (adj != null) {
			this.adjustment = adj;
		}
	}

	private double adjustment = 25000.0;

	private double textTop;

	private double textBottom;

	private double offset;

	private double maxOffset;

	@Override
	public final void onSizeChanged() {
		double minAdj = 0;
		// This cap keeps offset at most a quarter of the height, since maxOffset * min(w, h) /
		// 200000 = height / 4.
		maxOffset = 50000d * height / Math.min(width, height);

		final double adj;
		if (adjustment < minAdj) {
			adj = minAdj;
		} else if (adjustment > maxOffset) {
			adj = maxOffset;
		} else {
			adj = adjustment;
		}
		// For example, at width 200 and height 100, the default 25000 gives offset = 25000 * 100 /
		// 200000 = 12.5, so textTop is 25 and textBottom 87.5.
		offset = adj * Math.min(width, height) / 200000;
		
		textTop = offset + offset - 0;
		textBottom = height + 0 - offset;
	}

	@Override
	public final List getCommands() {

		List list = new ArrayList();

		Path2 p;

		p = new Path2();

		p.setExtrusionOk(false);
		// The body is fill-only, running from (0, offset) through an arc, down the right side to
		// textBottom and through a second arc before closing.
		p.setStroke(false);

		p.addCommand(new MoveTo(0, offset));
		p.addCommand(new ArcToCommand(width / 2.0, offset, 10800000.0,
				-10800000.0));
		p.addCommand(new LineTo(width, textBottom));
		p.addCommand(new ArcToCommand(width / 2.0, offset, 0, 10800000.0));
		p.addCommand(new ClosePath());
		list.add(p);

		p = new Path2();
		p.setExtrusionOk(false);
		// Two arcs from (0, offset) are closed into one fill drawn with Lighten and no stroke.
		p.setFill(FillMode.Lighten);
		p.setStroke(false);
		p.addCommand(new MoveTo(0, offset));
		p.addCommand(new ArcToCommand(width / 2.0, offset, 10800000.0,
				10800000.0));
		p.addCommand(new ArcToCommand(width / 2.0, offset, 0, 10800000.0));
		p.addCommand(new ClosePath());
		list.add(p);

		p = new Path2();
		p.setExtrusionOk(false);
		// The outline is stroke-only and not closed; it ends with a line back to (0, offset).
		p.setFill(FillMode.None);
		p.addCommand(new MoveTo(width, offset));
		p.addCommand(new ArcToCommand(width / 2.0, offset, 0, 10800000.0));
		p.addCommand(new ArcToCommand(width / 2.0, offset, 10800000, 10800000.0));
		p.addCommand(new LineTo(width, textBottom));
		p.addCommand(new ArcToCommand(width / 2.0, offset, 0, 10800000.0));
		p.addCommand(new LineTo(0, offset));
		list.add(p);

		return list;
	}

	@Override
	public final Rect2 getPath() {
		// With the example above, truncation gives Rect2(0, 25, 200, 87).
		return new Rect2(0, (int) textTop, (int) width, (int) textBottom);
	}
}
