/*
 * Builds three paths in different coordinate spaces: an unstroked unit-square fill, two unfilled
 * lines at one eighth of an 8-by-8 grid, and a unit-square outline drawn last. No value depends on
 * size, so onSizeChanged does nothing and getPath works from width and height directly.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

public class CompositeSquareGeometry extends Geometry {

	@Override
	public final void onSizeChanged() {
	}

	@Override
	public final Rect2 getPath() {
		// The box starts one eighth in from the left and top, matching the lines drawn at 1 on the
		// 8-unit grid. For example, width 160 gives a left bound of 20.
		return new Rect2((int) (width / 8), (int) (height / 8), (int) width,
				(int) height);
	}

	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path1 = new Path2();
		// This path only fills; stroke is off because the outline comes from path3.
		path1.setExtrusionOk(false);
		path1.setWidth(Double.valueOf(1D));
		path1.setHeight(Double.valueOf(1D));
		path1.setStroke(false);
		path1.addCommand(new MoveTo(0D, 0D));
		path1.addCommand(new LineTo(1D, 0D));
		path1.addCommand(new LineTo(1D, 1D));
		path1.addCommand(new LineTo(0D, 1D));
		path1.addCommand(new ClosePath());
		list.add(path1);
		Path2 path2 = new Path2();
		path2.setExtrusionOk(false);
		path2.setFill(FillMode.None);
		// An 8-unit space puts coordinate 1 at one eighth of the width and height.
		path2.setWidth(Double.valueOf(8D));
		path2.setHeight(Double.valueOf(8D));
		// Two subpaths: a vertical line at x = 1 and a horizontal line at y = 1, each spanning the
		// full grid.
		path2.addCommand(new MoveTo(1D, 0D));
		path2.addCommand(new LineTo(1D, 8D));
		path2.addCommand(new MoveTo(0D, 1D));
		path2.addCommand(new LineTo(8D, 1D));
		list.add(path2);
		Path2 path3 = new Path2();
		// Same square as path1, but with fill off and stroke not disabled. Added last, so it is
		// drawn over the lines.
		path3.setFill(FillMode.None);
		path3.setWidth(Double.valueOf(1.0D));
		path3.setHeight(Double.valueOf(1.0D));
		path3.addCommand(new MoveTo(0D, 0D));
		path3.addCommand(new LineTo(1D, 0D));
		path3.addCommand(new LineTo(1D, 1D));
		path3.addCommand(new LineTo(0D, 1D));
		path3.addCommand(new ClosePath());
		list.add(path3);
		return list;
	}
}
