/*
 * Draws a diamond whose corners touch the middle of each side of a 2-by-2 unit space. It reports
 * the central box from one quarter to three quarters in each direction. onSizeChanged precomputes
 * the three-quarter bounds getPath reads.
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

public class SplitDiamondGeometry extends Geometry {

	private double threeQuarterWidth;
	private double threeQuarterHeight;

	@Override
	public final void onSizeChanged() {
		// Example: width 120 gives 90, paired with width / 4 = 30. A fractional result such as 7.5
		// from width 10 is truncated to 7 in getPath.
		threeQuarterWidth = width * 3 / 4;
		threeQuarterHeight = height * 3 / 4;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) (width / 4), (int) (height / 4),
				(int) threeQuarterWidth, (int) threeQuarterHeight);
	}

	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.setWidth(Double.valueOf(2D));
		path.setHeight(Double.valueOf(2D));
		// The vertices run in order: left middle, top middle, right middle, bottom middle.
		path.addCommand(new MoveTo(0D, 1D));
		path.addCommand(new LineTo(1D, 0D));
		path.addCommand(new LineTo(2D, 1D));
		path.addCommand(new LineTo(1D, 2D));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}
}
