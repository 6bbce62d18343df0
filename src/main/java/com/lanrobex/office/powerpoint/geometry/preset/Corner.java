/*
 * Builds a cross outline: the bounding box with a square notch of side cutSize taken from each
 * corner, plus a text rectangle over the longer arm. onSizeChanged turns adj and the inherited
 * width and height into cached coordinates. getPath and getCommands only read those fields, so
 * they return stale or zero values until onSizeChanged has run after a size change.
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
 * 十字形
 * 
 */
public class Corner extends Geometry
{
	/**
	 * Notch size in thousandths of a percent of the shorter side; onSizeChanged clamps it to
	 * 0..50000, so at most the two notches on one side meet.
	 */
	private double adj = 25000;

	public Corner()
	{
	}

	public Corner(double parm1)
	{
		this();
		adj = parm1;
	}

	public Corner(Map formulas)
	{
		this();
		// A missing key keeps the default; a value of another type fails the cast.
		Double e = (Double) formulas.get("adj");
		if (e != null)
		{
			adj = e;
		}
	}

	private double textTop;
	private double textLeft;
	private double textRight;
	private double textBottom;
	private double cutSize;
	private double innerX;
	private double innerY;

	@Override
	public final void onSizeChanged()
	{
		// 裁切量限制在正方形边长的一半以内
		double maxCut = 50000;
		double adjVal = adj;
		if (adjVal < 0)
			adjVal = 0;
		else if (adjVal > maxCut)
			adjVal = maxCut;
		// Example: adj 25000 on a 200 by 100 box gives cutSize 25, innerX 175 and innerY 75.
		cutSize = adjVal * Math.min(width, height) / 100000.0;
		innerX = 0 + width - cutSize;
		innerY = 0 + height - cutSize;

		// 宽大于高时文本框取横条，否则取竖条
		double t = 0 + width - height;
		// Equal width and height count as not wider, so a square gets the vertical bar; the 200 by
		// 100 example gives a text box of (0, 25, 200, 75).
		textLeft = t > 0 ? 0 : cutSize;
		textRight = t > 0 ? width : innerX;
		textTop = t > 0 ? cutSize : 0;
		textBottom = t > 0 ? innerY : height;

	
	}

	@Override
	public final Rect2 getPath()
	{

		return new Rect2((int) textLeft, (int) textTop, (int) textRight,
				(int) textBottom);
		
	}

	@Override
	public final List getCommands()
	{
		List<Path2> commands = new ArrayList<Path2>();
		Path2 path1 = new Path2();
		path1.addCommand(new MoveTo(0, cutSize));

		path1.addCommand(new LineTo(cutSize, cutSize));

		path1.addCommand(new LineTo(cutSize, 0));

		path1.addCommand(new LineTo(innerX, 0));

		path1.addCommand(new LineTo(innerX, cutSize));

		path1.addCommand(new LineTo(width, cutSize));

		path1.addCommand(new LineTo(width, innerY));

		path1.addCommand(new LineTo(innerX, innerY));

		path1.addCommand(new LineTo(innerX, height));

		path1.addCommand(new LineTo(cutSize, height));

		path1.addCommand(new LineTo(cutSize, innerY));

		path1.addCommand(new LineTo(0, innerY));

		path1.addCommand(new ClosePath());
		commands.add(path1);

		return commands;
	}
}
