/*
 * Describes an open segment from the bottom-left corner (0, height) to the top-right corner
 * (width, 0), read straight from the inherited size, so onSizeChanged stores nothing.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

public class DiagonalLineGeometry extends Geometry {

	@Override
	public final void onSizeChanged() {
	}

	/**
	 * There is no box for this shape, so null is returned.
	 */
	@Override
	public final Rect2 getPath() {
		return null;
	}

	/**
	 * No ClosePath is added, so the segment stays open.
	 */
	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, height));
		path.addCommand(new LineTo(width, 0));
		list.add(path);
		return list;
	}

	public DiagonalLineGeometry() {
	}

}
