/*
 * Produces one unfilled straight segment from the top-left to the bottom-right corner of the
 * current bounds; with no adjustment there is nothing to cache, so getCommands reads width and
 * height directly and getPath returns the whole bounds.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.geom.LineTo;

import java.util.ArrayList;
import java.util.List;

public class DiagonalLineGeometry2 extends Geometry {
	@Override
	public final void onSizeChanged() {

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
		path.setFill(FillMode.None);
		// moveTo(0,0)
		path.addCommand(new MoveTo(0, 0));
		// lnTo(wd,hd)
		path.addCommand(new LineTo(width, height));

		return actions;
	}
}
