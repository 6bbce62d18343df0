/*
 * Builds a rounded rectangle as one closed path of straight edges joined by four equal quarter
 * arcs, plus a text box inset by 0.70711 times the radius on each side. onSizeChanged clamps adj
 * and caches the radius and the derived coordinates. getCommands and getPath only read them.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.geom.ArcToCommand;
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
 * 圆角矩形
 *
 */
public class RoundRect extends Geometry
{
	/**
	 * Radius in thousandths of a percent of the shorter side; clamping to 0..50000 lets opposite
	 * corners at most meet.
	 */
	private double adj = 16667;

	public RoundRect()
	{
	}

	public RoundRect(double parm1)
	{
		this();
		adj = parm1;
	}
	
	public RoundRect(Map formulas)
	{
		this();
		Double e = (Double) formulas.get("adj");
		if(e != null)
		{
			adj = e;
		}
	}

	private double radius;
	private double cornerOffset;
	private double innerBottom;
	private double rightInset;
	private double innerRight;
	private double bottomInset;

	@Override
	public final void onSizeChanged()
	{
		double r = 50000;
		double adjVal = adj;
		if (adjVal < 0)
			adjVal = 0;
		else if (adjVal > r)
			adjVal = r;

		// Example: 300 by 120 with the default adj gives radius 20.0004, innerRight 279.9996,
		// innerBottom 99.9996, cornerOffset about 14.14 and a text box of (14, 14, 285, 105).
		radius = adjVal * Math.min(width, height) / 100000.0;
		
		// 右侧圆角起点的x坐标
		innerRight = 0 + width - radius;

		// 底部圆角起点的y坐标
		innerBottom = 0 + height - radius;

		// 圆角在45°处相对外框的偏移量，用于确定文本框
		cornerOffset = radius * 70711.0 / 100000.0;

		rightInset = 0 + width - cornerOffset;

		bottomInset = 0 + height - cornerOffset;

	}

	@Override
	public final Rect2 getPath()
	{

		return new Rect2((int) cornerOffset, (int) cornerOffset, (int) rightInset,
				(int) bottomInset);

	}

	@Override
	public final List getCommands()
	{
		List<Path2> commands = new ArrayList<Path2>();

		// Each corner arc sweeps -5400000, a quarter turn in Pie's units, from a start angle a
		// quarter turn past the previous one, going top-left, top-right, bottom-right,
		// bottom-left.
		Path2 path1 = new Path2();

		// 左边起点
		path1.addCommand(new MoveTo(0, radius));

		// 左上角弧线
		path1.addCommand(new ArcToCommand(radius, radius, 5400000,
				-5400000));

		// 顶线
		path1.addCommand(new LineTo(innerRight, 0));

		// 右上角弧线
		path1.addCommand(new ArcToCommand(radius, radius, 10800000,
				-5400000));

		// 右边线
		path1.addCommand(new LineTo(width, innerBottom));
		
		// 右下角弧线
		path1.addCommand(new ArcToCommand(radius,radius,16200000,-5400000));

		// 底线
		path1.addCommand(new LineTo(radius, height));
		
		// 左下角弧线
		path1.addCommand(new ArcToCommand(radius, radius, 0, -5400000));

		// The left edge has no LineTo of its own; closing draws it back to (0, radius).
		path1.addCommand(new ClosePath());

		commands.add(path1);
		return commands;
	}

}
