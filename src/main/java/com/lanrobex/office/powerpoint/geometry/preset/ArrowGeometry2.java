/*
 * Builds one closed 12-point outline from three adjust values and the width and height inherited
 * from Geometry. onSizeChanged clamps the adjust values into locals, scales them by the shorter
 * side and stores the coordinates in fields. getCommands and getPath only read those fields, so
 * until onSizeChanged runs after the size is set, every coordinate is 0.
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

public class ArrowGeometry2 extends Geometry {
	private double adj1 = 25000;
	private double adj2 = 25000;
	private double adj3 = 25000;
	private double maxAdj1;
	private double maxAdj3;
	private double innerLeftX;
	private double innerRightX;
	private double innerTopY;
	private double shaftRightX;
	private double shaftBottomY;
	private double headLeftX;
	private double headTopY;
	private double headRightX;
	private double bottomY;
	private double textRightX;
	private double textLeftX;
	private double textTopY;

	/**
	 * Clamping goes in dependency order: adj2 to 0..50000, then adj1 to 0..2*adj2, then adj3 to
	 * 0..100000-2*adj2. The fields keep their raw values, so this is redone on every call.
	 */
	@Override
	public final void onSizeChanged() {
		final double v_adj1 = adj1;
		final double v_adj2 = adj2;
		final double v_adj3 = adj3;
		double adj2 = v_adj2 < 0 ? 0 : (v_adj2 > 50000 ? 50000 : v_adj2);
		maxAdj1 = 2 * adj2 / (1);
		double adj1 = v_adj1 < 0 ? 0 : (v_adj1 > maxAdj1 ? maxAdj1 : v_adj1);
		maxAdj3 = (1 * (50000 * 2 - maxAdj1)) / (1);
		double adj3 = v_adj3 < 0 ? 0 : (v_adj3 > maxAdj3 ? maxAdj3 : v_adj3);
		// Example: width 200, height 100 and the 25000 defaults give shaftBottomY 25, difX 50,
		// difY 25, dif1X 12.5, innerLeftX 162.5 and headTopY 87.5.
		shaftBottomY = adj3 * Math.min(width, height) / 100000;
		double difX = Math.min(width, height) * adj2 / 50000;
		innerRightX = width + 0 - difX;
		shaftRightX = (height + 0 - difX);
		double difY = adj2 * Math.min(width, height) / 100000;
		headLeftX = (width + 0 - difY);
		bottomY = (height + 0 - difY);
		double dif1X = adj1 * Math.min(width, height) / 200000;
		innerLeftX = headLeftX + 0 - dif1X;
		headRightX = headLeftX + dif1X - 0;
		innerTopY = bottomY + 0 - dif1X;
		headTopY = bottomY + dif1X - 0;
		// With adj2 at 0, difY is 0 and this is 0/0, a NaN that the int cast in getPath turns into
		// 0.
		textRightX = (dif1X * shaftBottomY / difY);
		textLeftX = (shaftBottomY * 1 + headRightX * 1) / 2;
		textTopY = (shaftBottomY * 1 + headTopY * 1) / 2;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) textRightX, (int) innerTopY, (int) headLeftX,
				(int) headTopY);
	}

	/**
	 * The points are joined in order and closed back to (0, bottomY).
	 */
	@Override
	public final List getCommands() {
		List list = new ArrayList();
		Path2 path = new Path2();
		path.addCommand(new MoveTo(0, bottomY));
		path.addCommand(new LineTo(shaftBottomY, shaftRightX));
		path.addCommand(new LineTo(shaftBottomY, innerTopY));
		path.addCommand(new LineTo(innerLeftX, innerTopY));
		path.addCommand(new LineTo(innerLeftX, shaftBottomY));
		path.addCommand(new LineTo(innerRightX, shaftBottomY));
		path.addCommand(new LineTo(headLeftX, 0));
		path.addCommand(new LineTo(width, shaftBottomY));
		path.addCommand(new LineTo(headRightX, shaftBottomY));
		path.addCommand(new LineTo(headRightX, headTopY));
		path.addCommand(new LineTo(shaftBottomY, headTopY));
		path.addCommand(new LineTo(shaftBottomY, height));
		path.addCommand(new ClosePath());
		list.add(path);
		return list;
	}

	public ArrowGeometry2() {
	}

	public ArrowGeometry2(double adj1, double adj2, double adj3) {
		this();
		this.adj1 = adj1;
		this.adj2 = adj2;
		this.adj3 = adj3;
	}

	/**
	 * A missing or null key keeps its default, and a value that is not a Double throws
	 * ClassCastException.
	 */
	public ArrowGeometry2(Map adj) {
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
