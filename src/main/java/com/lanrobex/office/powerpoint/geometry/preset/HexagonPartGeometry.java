/*
 * Builds, in a 6-by-6 unit space, a capsule: a rectangle capped on each side by a half ellipse of
 * radii 1 and 3. It is made of three paths: an unstroked fill, an unfilled inner arc, and an
 * outline repeating the fill's shape. getPath reads the field set by onSizeChanged, so the size
 * step must run first.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

public class HexagonPartGeometry extends Geometry {
	private double twoThirdsWidth;

	@Override
	public final void onSizeChanged() {
		// Example: width 90 gives 60, and getPath pairs it with width / 6 = 15 as the horizontal
		// bounds.
		twoThirdsWidth = width * 2 / 3;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) (width / 6), 0, (int) twoThirdsWidth,
				(int) height);
	}

	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path1 = new Path2();
		path1.setExtrusionOk(false);
		path1.setWidth(Double.valueOf(6D));
		path1.setHeight(Double.valueOf(6D));
		path1.setStroke(false);
		// The top edge runs from x 1 to 5, then a half ellipse goes from 5,0 out to 6,3 and down
		// to 5,6. The bottom edge and a second half ellipse through 0,3 bring the path back to
		// 1,0.
		path1.addCommand(new MoveTo(1D, 0D));
		path1.addCommand(new LineTo(5D, 0D));
		path1.addCommand(new ArcToCommand(1D, 3D, 16200000D, 10800000D));
		path1.addCommand(new LineTo(1D, 6D));
		path1.addCommand(new ArcToCommand(1D, 3D, 5400000D, 10800000D));
		path1.addCommand(new ClosePath());
		list.add(path1);
		Path2 path2 = new Path2();
		path2.setExtrusionOk(false);
		path2.setFill(FillMode.None);
		path2.setWidth(Double.valueOf(6D));
		path2.setHeight(Double.valueOf(6D));
		// Starts at the bottom of the right cap and sweeps 180 degrees through 4,3 to 5,0, drawing
		// the inner half of that ellipse.
		path2.addCommand(new MoveTo(5D, 6D));
		path2.addCommand(new ArcToCommand(1D, 3D, 5400000D, 10800000D));
		list.add(path2);
		Path2 path3 = new Path2();
		// Repeats path1's outline with fill off and stroke left on, so the border is drawn after
		// the fill and the inner arc.
		path3.setFill(FillMode.None);
		path3.setWidth(Double.valueOf(6D));
		path3.setHeight(Double.valueOf(6D));
		path3.addCommand(new MoveTo(1D, 0D));
		path3.addCommand(new LineTo(5D, 0D));
		path3.addCommand(new ArcToCommand(1D, 3D, 16200000D, 10800000D));
		path3.addCommand(new LineTo(1D, 6D));
		path3.addCommand(new ArcToCommand(1D, 3D, 5400000D, 10800000D));
		path3.addCommand(new ClosePath());
		list.add(path3);
		return list;
	}
}
