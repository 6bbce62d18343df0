/*
 * Draws a fixed 11-point closed polygon with no adjust values. getCommands gives raw coordinates
 * and sets the Path2 width and height to 21600. onSizeChanged scales some of those constants to
 * the inherited width and height for use by getPath.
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

public class StarGeometry extends Geometry {
	private double x1;
	private double x2;
	private double x3;
	private double x4;
	private double x5;
	private double x6;
	private double x7;
	private double y1;
	private double y2;
	private double y3;
	private double y4;
	private double y5;
	private double y6;
	private double y7;

	/**
	 * Each value is its constant's share of 21600 times the side, in double arithmetic. At width
	 * and height 216, x3 is 87.57 and y6 is 142.77.
	 */
	@Override
	public final void onSizeChanged() {
		x1 = (width * 5022.0 / 21600.0);
		x2 = (width * 8472.0 / 21600.0);
		x3 = (width * 8757.0 / 21600.0);
		x4 = (width * 10012.0 / 21600.0);
		x5 = (width * 12860.0 / 21600.0);
		x6 = (width * 13917.0 / 21600.0);
		x7 = (width * 16577.0 / 21600.0);
		y1 = (height * 3890.0 / 21600.0);
		y2 = (height * 6080.0 / 21600.0);
		y3 = (height * 7437.0 / 21600.0);
		y4 = (height * 9705.0 / 21600.0);
		y5 = (height * 12007.0 / 21600.0);
		y6 = (height * 14277.0 / 21600.0);
		y7 = (height * 14915.0 / 21600.0);
	}

	/**
	 * Reads x3, y3, x6 and y6, so onSizeChanged must have run first. At size 216 the int casts
	 * give 87, 74, 139 and 142.
	 */
	@Override
	public final Rect2 getPath() {
		return new Rect2((int) x3, (int) y3, (int) x6, (int) y6);
	}

	/**
	 * Uses only constants, so this does not depend on onSizeChanged.
	 */
	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		// path coordinates are given in a 21600 x 21600 space
		path.setWidth(21600d);
		path.setHeight(21600d);
		path.addCommand(new MoveTo(8472, 0));
		path.addCommand(new LineTo(12860, 6080));
		path.addCommand(new LineTo(11050, 6797));
		path.addCommand(new LineTo(16577, 12007));
		path.addCommand(new LineTo(14767, 12877));
		path.addCommand(new LineTo(21600, 21600));
		path.addCommand(new LineTo(10012, 14915));
		path.addCommand(new LineTo(12222, 13987));
		path.addCommand(new LineTo(5022, 9705));
		path.addCommand(new LineTo(7602, 8382));
		path.addCommand(new LineTo(0, 3890));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

}
