/*
 * Draws a fixed jagged star with 24 vertices. The vertices are hardcoded on a 21600 by 21600 grid,
 * set as the path's own width and height, so getCommands does not depend on onSizeChanged.
 * onSizeChanged only scales a few of those grid coordinates to the shape's size for the text box
 * returned by getPath.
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

public class StarBurstGeometry extends Geometry{

	@Override
	public final void onSizeChanged() {
		// Each is a star vertex coordinate from the grid, scaled by width or height over 21600; x3
		// matches 4627 on the path.
		x3 = width*4627/21600;
		x2 = width*8485/21600;
		x4 = width*16702/21600;
		x1 = width*14522/21600;

		y3 = height*6320/21600;
		y1 = height*8615/21600;
		y4 = height*13937/21600;
		y2 = height*13290/21600;
	}
	
	private double x1, x2, x3, x4, y1, y2, y3, y4;
	
	@Override
	public final Rect2 getPath() {
		// Text box from (x3, y3) to (x4, y4), cut to int.
		return new Rect2((int) x3, (int) y3, (int) x4, (int) y4);
	}

	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		// Path coordinates below are in these grid units rather than in shape units.
		path.setWidth(21600.0);
		path.setHeight(21600.0);
		path.addCommand(new MoveTo(10800, 5800));
		path.addCommand(new LineTo(14522, 0));
		path.addCommand(new LineTo(14155, 5325));
		path.addCommand(new LineTo(18380, 4457));
		path.addCommand(new LineTo(16702, 7315));
		path.addCommand(new LineTo(21097, 8137));
		path.addCommand(new LineTo(17607, 10475));
		path.addCommand(new LineTo(21600, 13290));
		path.addCommand(new LineTo(16837, 12942));
		path.addCommand(new LineTo(18145, 18095));
		path.addCommand(new LineTo(14020, 14457));
		path.addCommand(new LineTo(13247, 19737));
		path.addCommand(new LineTo(10532, 14935));
		path.addCommand(new LineTo(8485, 21600));
		path.addCommand(new LineTo(7715, 15627));
		path.addCommand(new LineTo(4762, 17617));
		path.addCommand(new LineTo(5667, 13937));
		path.addCommand(new LineTo(135, 14587));
		path.addCommand(new LineTo(3722, 11775));
		path.addCommand(new LineTo(0, 8615));
		path.addCommand(new LineTo(4627, 7617));
		path.addCommand(new LineTo(370, 2295));
		path.addCommand(new LineTo(7312, 6320));
		path.addCommand(new LineTo(8352, 2295));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}
}
