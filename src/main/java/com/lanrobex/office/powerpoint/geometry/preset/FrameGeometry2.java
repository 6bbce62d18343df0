/*
 * Fills the full bounding rectangle and adds two unfilled line paths placed by four adjust values,
 * each a fraction of width or height in 1/100000 units. onSizeChanged turns the adjust values into
 * coordinates, and getCommands reads them, so it must run after a size change. The values are
 * never clamped, so negative or over-100000 settings place points outside the box.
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
import java.util.Map;

public class FrameGeometry2 extends Geometry {
	private double adj1 = 18750;
	private double adj2 = -8333;
	private double adj3 = 112500;
	private double adj4 = -38333;

	public FrameGeometry2() {
	}

	public FrameGeometry2(double adj1, double adj2, double adj3,
			double adj4) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
		this.adj4 = adj4;
	}

	/**
	 * Reads adj1 to adj4; each missing key keeps its default.
	 */
	public FrameGeometry2(Map adj) {
		this();
		Double valValue = (Double) adj.get("adj1");
		if (valValue != null)
			this.adj1 = valValue;
		Double valValue2 = (Double) adj.get("adj2");
		if (valValue2 != null)
			this.adj2 = valValue2;
		Double valValue3 = (Double) adj.get("adj3");
		if (valValue3 != null)
			this.adj3 = valValue3;
		Double valValue4 = (Double) adj.get("adj4");
		if (valValue4 != null)
			this.adj4 = valValue4;
	}

	private double innerTopY;
	private double innerLeftX;
	private double innerRightX;
	private double innerBottomY;

	@Override
	public final void onSizeChanged() {
		// With the defaults on a 1200 by 800 shape: innerTopY 150, innerLeftX ≈ -100, innerBottomY
		// 900 and innerRightX ≈ -460, all outside the box except the first.
		innerTopY = height * adj1 / 100000;
		innerLeftX = width * adj2 / 100000;
		innerBottomY = height * adj3 / 100000;
		innerRightX = width * adj4 / 100000;
	}

	@Override
	public final Rect2 getPath() {
		// The text box is the whole shape, independent of the adjust values.
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.setExtrusionOk(false);
		// The first path is the fill only, with no stroke.
		path.setStroke(false);
		path.addCommand(new MoveTo(0, 0));
		path.addCommand(new LineTo(width, 0));
		path.addCommand(new LineTo(width, height));
		path.addCommand(new LineTo(0, height));
		path.addCommand(new ClosePath());
		list.add(path);

		Path2 path2 = new Path2();
		path2.setExtrusionOk(false);
		// The second and third paths use FillMode.None, so only their lines show.
		path2.setFill(FillMode.None);
		path2.addCommand(new MoveTo(innerLeftX, 0));
		path2.addCommand(new ClosePath());
		path2.addCommand(new LineTo(innerLeftX, height));
		list.add(path2);

		Path2 path3 = new Path2();
		path3.setExtrusionOk(false);
		path3.setFill(FillMode.None);
		// A single segment from (innerLeftX, innerTopY) to (innerRightX, innerBottomY); in the
		// example it runs from (-100, 150) to (-460, 900).
		path3.addCommand(new MoveTo(innerLeftX, innerTopY));
		path3.addCommand(new LineTo(innerRightX, innerBottomY));
		list.add(path3);
		return list;
	}
}
