/*
 * Draws a four-sided slanted shape in a 5-by-5 unit space, with the top edge shifted one unit
 * right of the bottom edge. It reports the box from one fifth to four fifths of the width, over
 * the full height, as its rectangle. onSizeChanged computes the width fractions and must run
 * before getPath.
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

public class PentagonPartGeometry extends Geometry {
	private double twoFifthsWidth;
	private double threeFifthsWidth;
	private double fourFifthsWidth;
	private double nineTenthsWidth;

	@Override
	public final void onSizeChanged() {
		// Example: width 100 gives 40, 60, 80 and 90.
		twoFifthsWidth = width * 2 / 5;
		threeFifthsWidth = width * 3 / 5;
		fourFifthsWidth = width * 4 / 5;
		nineTenthsWidth = width * 9 / 10;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) (width / 5), 0, (int) fourFifthsWidth,
				(int) height);
	}

	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.setWidth(Double.valueOf(5D));
		path.setHeight(Double.valueOf(5D));
		// The bottom runs from 0 to 4 and the top from 1 to 5, so both horizontal edges are 4
		// units long and the sides lean right.
		path.addCommand(new MoveTo(0D, 5D));
		path.addCommand(new LineTo(1D, 0D));
		path.addCommand(new LineTo(5D, 0D));
		path.addCommand(new LineTo(4D, 5D));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}
}
