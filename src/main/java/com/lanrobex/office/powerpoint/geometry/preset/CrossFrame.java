/*
 * Builds a four-way arrow as one closed outline, with an arrowhead at the middle of each edge and
 * arms joining them. onSizeChanged clamps adj2 first, because it bounds both adj1 and adj3, then
 * caches every vertex coordinate. getCommands traces twenty-four points from those fields, and
 * getPath returns a text box along the horizontal arm.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;
import com.lanrobex.office.powerpoint.common.Rect2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 四向箭头
 * 
 */
public class CrossFrame extends Geometry
{
	/**
	 * adj1 is the arm width, adj2 the arrowhead half-width and adj3 the arrowhead length, each in
	 * thousandths of a percent of the shorter side.
	 */
	private double adj1 = 22500;
	private double adj2 = 22500;
	private double adj3 = 22500;

	public CrossFrame()
	{
	}

	public CrossFrame(double parm1, double parm2, double parm3)
	{
		this();
		adj1 = parm1;
		adj2 = parm2;
		adj3 = parm3;
	}

	public CrossFrame(Map formulas)
	{
		this();
		Double e = (Double) formulas.get("adj1");
		if (e != null)
		{
			adj1 = e;
		}
		e = (Double) formulas.get("adj2");

		if (e != null)
		{
			adj2 = e;
		}

		e = (Double) formulas.get("adj3");

		if (e != null)
		{
			adj3 = e;
		}

	}

	private double topInnerY;
	private double leftInnerX;
	private double rightInnerX;
	private double bottomInnerY;
	private double leftArmX;
	private double topArmY;
	private double rightArmX;
	private double rightOuterX;
	private double bottomArmY;
	private double bottomOuterY;
	private double armInset;
	private double maxAdj2;
	private double maxAdj3;
	private double textX;
	private double rightX;

	@Override
	public final void onSizeChanged()
	{
		double a2 = adj2;

		if (a2 < 0)
		{
			a2 = 0;
		}
		else if (a2 > 50000)
		{
			a2 = 50000;
		}

		// adj1 may be at most twice adj2, so the arm's half-width x3 never exceeds the head's
		// half-width x2.
		maxAdj2 = 2 * a2 / 1;

		double a1 = adj1;

		if (a1 < 0)
		{
			a1 = 0;
		}
		else if (a1 > maxAdj2)
		{
			a1 = maxAdj2;
		}

		double a3 = adj3;

		// A head length plus a head half-width must fit in half the shorter side: with the
		// defaults, maxAdj2 is 45000 and maxAdj3 is 27500.
		maxAdj3 = (100000 - maxAdj2) * 1 / 2;

		if (a3 < 0)
		{
			a3 = 0;
		}
		else if (a3 > maxAdj3)
		{
			a3 = maxAdj3;
		}

		armInset = a3 * Math.min(width, height) / 100000.0;

		// 箭头头部的半宽
		double x2 = a2 * Math.min(width, height) / 100000.0;

		// Example with the defaults on 200 by 100: armInset 22.5, x2 22.5 and x3 11.25, giving
		// leftInnerX 77.5, leftArmX 88.75, topInnerY 27.5 and topArmY 38.75.
		leftInnerX = 0 + width / 2 - x2;
		rightInnerX = 0 + width / 2 + x2;

		// 箭柄的半宽
		double x3 = a1 * Math.min(width, height) / 200000.0;

		leftArmX = 0 + width / 2 - x3;

		rightArmX = 0 + width / 2 + x3;

		// 右外角的x坐标
		rightOuterX = width + 0 - armInset;

		topInnerY = 0 + height / 2 - x2;

		bottomInnerY = 0 + height / 2 + x2;

		// 箭柄上边线的y坐标
		topArmY = 0 + height / 2 - x3;

		bottomArmY = 0 + height / 2 + x3;

		bottomOuterY = height + 0 - armInset;

		// By similar triangles, this is the distance from the left tip at which the head's slanted
		// edge is x3 away from the centre line; the example gives 11.25. With adj2 at 0, x2 and x3
		// are both 0 and this is 0/0, or NaN.
		double y4 = x3 * armInset / x2;

		textX = y4;
		rightX = width + 0 - textX;

	}

	@Override
	public final Rect2 getPath()
	{

		// The example gives (11, 38, 188, 61) after truncation.
		return new Rect2((int) textX, (int) topArmY, (int) rightX,
				(int) bottomArmY);

	}

	@Override
	public final List getCommands()
	{
		List<Path2> commands = new ArrayList<Path2>();

		Path2 path1 = new Path2();
		// Starts at the left tip and goes through the top, right and bottom arrowheads before
		// closing back to it.
		path1.addCommand(new MoveTo(0, height / 2));
		path1.addCommand(new LineTo(armInset, topInnerY));
		path1.addCommand(new LineTo(armInset, topArmY));
		path1.addCommand(new LineTo(leftArmX, topArmY));
		path1.addCommand(new LineTo(leftArmX, armInset));
		path1.addCommand(new LineTo(leftInnerX, armInset));
		path1.addCommand(new LineTo(width / 2, 0));
		path1.addCommand(new LineTo(rightInnerX, armInset));
		path1.addCommand(new LineTo(rightArmX, armInset));
		path1.addCommand(new LineTo(rightArmX, topArmY));
		path1.addCommand(new LineTo(rightOuterX, topArmY));
		path1.addCommand(new LineTo(rightOuterX, topInnerY));
		path1.addCommand(new LineTo(width, height / 2));
		path1.addCommand(new LineTo(rightOuterX, bottomInnerY));
		path1.addCommand(new LineTo(rightOuterX, bottomArmY));

		path1.addCommand(new LineTo(rightArmX, bottomArmY));

		path1.addCommand(new LineTo(rightArmX, bottomOuterY));

		path1.addCommand(new LineTo(rightInnerX, bottomOuterY));

		path1.addCommand(new LineTo(width / 2, height));

		path1.addCommand(new LineTo(leftInnerX, bottomOuterY));

		path1.addCommand(new LineTo(leftArmX, bottomOuterY));

		path1.addCommand(new LineTo(leftArmX, bottomArmY));

		path1.addCommand(new LineTo(armInset, bottomArmY));

		path1.addCommand(new LineTo(armInset, bottomInnerY));

		path1.addCommand(new ClosePath());

		commands.add(path1);
		return commands;
	}
}
