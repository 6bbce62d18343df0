/*
 * Builds one closed 16-point outline from three adjust values and the inherited width and height;
 * it is mirrored about width / 2 and peaks at (width / 2, 0). onSizeChanged clamps the adjust
 * values into locals and writes every coordinate that getCommands and getPath read, so it has to
 * run once the size is set; before that, the fields are still 0.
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
import java.util.Map;

public class BracketGeometry extends Geometry {
	private double adj1 = 25000;
	private double adj2 = 25000;
	private double adj3 = 25000;
	private double maxAdj1;
	private double maxAdj3;
	private double leftEdgeX;
	private double leftX;
	private double innerLeftX;
	private double rightX;
	private double rightInnerX;
	private double rightEdgeX;
	private double topY;
	private double textTop;
	private double bottomInnerY;
	private double bottomY;
	private double textLeft;
	private double textRight;

	/**
	 * Clamps adj2 to 0..50000, adj1 to 0..2*adj2 and adj3 to 0..(100000-2*adj2)/2, so each bound
	 * depends on the value clamped before it.
	 */
	@Override
	public final void onSizeChanged() {
		final double v_adj1 = adj1;
		final double v_adj2 = adj2;
		final double v_adj3 = adj3;
		double adj2 = v_adj2 < 0 ? 0 : (v_adj2 > 50000 ? 50000 : v_adj2);
		maxAdj1 = 2 * adj2 / (1);
		double adj1 = v_adj1 < 0 ? 0 : (v_adj1 > maxAdj1 ? maxAdj1 : v_adj1);
		maxAdj3 = (1 * (50000 * 2 - maxAdj1)) / 2;
		double adj3 = v_adj3 < 0 ? 0 : (v_adj3 > maxAdj3 ? maxAdj3 : v_adj3);
		// Example: width 200, height 100 and the 25000 defaults give leftEdgeX 25, difX 25, leftX
		// 75, rightX 125, dif1X 12.5, topY 50, bottomY 75, textTop 62.5 and bottomInnerY 87.5.
		leftEdgeX = adj3 * Math.min(width, height) / 100000;
		double difX = Math.min(width, height) * adj2 / 100000;
		leftX = width / 2 + 0 - difX;
		rightX = width / 2 + difX - 0;
		double dif1X = adj1 * Math.min(width, height) / 200000;
		innerLeftX = width / 2 + 0 - dif1X;
		rightInnerX = width / 2 + dif1X - 0;
		rightEdgeX = (width + 0 - leftEdgeX);
		double d1Y = adj2 * Math.min(width, height) / 50000;
		topY = (height + 0 - d1Y);
		bottomY = (height + 0 - difX);
		textTop = bottomY + 0 - dif1X;
		bottomInnerY = bottomY + dif1X - 0;
		// In the example this is 25 * 12.5 / 25 = 12.5, so textRight is 187.5. With adj2 at 0,
		// difX is 0 and this becomes 0/0, a NaN that the int cast in getPath turns into 0.
		textLeft = leftEdgeX * dif1X / difX;
		textRight = (width + 0 - textLeft);
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) textLeft, (int) textTop, (int) textRight,
				(int) bottomInnerY);
	}

	/**
	 * leftEdgeX serves both as an x and as the y of the points beside the peak. Each left point
	 * has a right partner at width minus its x, such as 25 and 175 in the example.
	 */
	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, bottomY));
		path.addCommand(new LineTo(leftEdgeX, topY));
		path.addCommand(new LineTo(leftEdgeX, textTop));
		path.addCommand(new LineTo(innerLeftX, textTop));
		path.addCommand(new LineTo(innerLeftX, leftEdgeX));
		path.addCommand(new LineTo(leftX, leftEdgeX));
		path.addCommand(new LineTo(width / 2, 0));
		path.addCommand(new LineTo(rightX, leftEdgeX));
		path.addCommand(new LineTo(rightInnerX, leftEdgeX));
		path.addCommand(new LineTo(rightInnerX, textTop));
		path.addCommand(new LineTo(rightEdgeX, textTop));
		path.addCommand(new LineTo(rightEdgeX, topY));
		path.addCommand(new LineTo(width, bottomY));
		path.addCommand(new LineTo(rightEdgeX, height));
		path.addCommand(new LineTo(rightEdgeX, bottomInnerY));
		path.addCommand(new LineTo(leftEdgeX, bottomInnerY));
		path.addCommand(new LineTo(leftEdgeX, height));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

	public BracketGeometry() {
	}

	public BracketGeometry(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	/**
	 * A missing or null key keeps its default, and a non-Double value throws ClassCastException.
	 */
	public BracketGeometry(Map adj) {
		this();
		Double adj1 = (Double) adj.get("adj1");
		if (adj1 != null) {
			this.adj1 = adj1;
		}
		Double adj2 = (Double) adj.get("adj2");
		if (adj2 != null) {
			this.adj2 = adj2;
		}
		Double adj3 = (Double) adj.get("adj3");
		if (adj3 != null) {
			this.adj3 = adj3;
		}

	}
}
