/*
 * Draws, in a 6-by-6 unit space, a shape with a pointed left end, a flat top and bottom, and a
 * half-ellipse right end. It reports the box from one sixth to five sixths of the width over the
 * full height. onSizeChanged must run before getPath to set the right bound.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

public class TrapezoidPartGeometry extends Geometry {
	private double fiveSixthsWidth;

	@Override
	public final void onSizeChanged() {
		// Example: width 60 gives 50, which getPath pairs with a left bound of width / 6 = 10.
		fiveSixthsWidth = width * 5 / 6;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) (width / 6), 0, (int) fiveSixthsWidth,
				(int) height);
	}

	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.setWidth(Double.valueOf(6D));
		path.setHeight(Double.valueOf(6D));
		// Starts at the left midpoint. The closing segment from 1,6 back here forms the lower
		// slant, so the left end comes to a point.
		path.addCommand(new MoveTo(0D, 3D));
		path.addCommand(new LineTo(1D, 0D));
		path.addCommand(new LineTo(5D, 0D));
		path.addCommand(new ArcToCommand(1D, 3D, 16200000D, 10800000D));
		path.addCommand(new LineTo(1D, 6D));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}
}
