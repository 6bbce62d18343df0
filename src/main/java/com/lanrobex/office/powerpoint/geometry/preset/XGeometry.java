package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a square with both diagonals and a vertical centre line on a fixed 10 x 10 path box. The
 * shape size is never used, so onSizeChanged is empty.
 */
public class XGeometry extends Geometry {

	@Override
	public final void onSizeChanged() {
	}

	@Override
	public final List getCommands() {

		List list = new ArrayList();

		Path2 p;
		// <!-- Subpath: A -->
		p = new Path2();
		p.setExtrusionOk(false);
		p.setFill(FillMode.None);
		p.setWidth(10.0);
		p.setHeight(10.0);

		// Shape path
		// M 0, 0
		p.addCommand(new MoveTo(0, 0));
		// L w, h
		p.addCommand(new LineTo(10.0, 10.0));
		// M 0, h
		p.addCommand(new MoveTo(0, 10.0));
		// L w, 0
		p.addCommand(new LineTo(10.0, 0));

		// M wd2, 0
		p.addCommand(new MoveTo(5.0, 0.0));
		// L wd2, h
		p.addCommand(new LineTo(5.0, 10.0));
		// Path A holds three separate strokes. The last one runs at x = 5, half the 10-unit width.
		list.add(p);

		// <!-- Subpath: B -->
		p = new Path2();
		p.setWidth(10.0);
		p.setHeight(10.0);
		p.setStroke(false);

		// Shape path
		// M 0, 0
		p.addCommand(new MoveTo(0, 0));
		// L 0, h
		p.addCommand(new LineTo(0, 10.0));
		// L w, h
		p.addCommand(new LineTo(10.0, 10.0));
		// L w, 0
		p.addCommand(new LineTo(10.0, 0));
		p.addCommand(new ClosePath());

		// Index 0 places the unstroked fill before the stroke-only lines in the returned list.
		list.add(0, p);

		return list;
	}

	@Override
	public final Rect2 getPath() {
		return null;
	}
}
