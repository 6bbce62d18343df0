/*
 * Builds a four-sided outline through (0, height), (cutX, 0), (width, 0) and (width − cutX,
 * height), plus a text box whose inset grows with adj. onSizeChanged clamps adj against a
 * width-based maximum and caches the coordinates. getCommands and getPath only read them, so
 * onSizeChanged must run first.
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
 * 梯形
 */
public class Trapezoid extends Geometry
{
	private double adj = 25000;

	public Trapezoid()
	{
	}

	public Trapezoid(double parm1)
	{
		this();
		adj = parm1;
	}

	public Trapezoid(Map formulas)
	{
		this();
		Double e = (Double) formulas.get("adj");
		if (e != null)
		{
			adj = e;
		}
	}

	private double topRightX;
	private double cutX;
	private double bottomY;
	private double innerX;
	private double halfInset;
	private double sideY;
	private double halfCut;
	private double textLeft;
	private double textRight;
	private double textTop;
	private double textBottom;
	private double insetX;
	private double maxAdj;

	@Override
	public final void onSizeChanged()
	{
		// 当adj<0时设为0
		// 当adj>maxAdj时设为maxAdj
		maxAdj = 100000 * width / Math.min(width, height);
		// maxAdj is 100000·width/min(width, height), which lets cutX reach the full width; 200 by
		// 100 gives 200000.
		double adjVal;
		if (adj < 0)
		{
			adjVal = 0;
		}
		else if (adj > maxAdj)
		{
			adjVal = maxAdj;
		}
		else
		{
			adjVal = adj;
		}
		halfCut = Math.min(width, height) * adjVal / 200000.0;
		// Example: the default adj of 25000 on 200 by 100 gives cutX 25 and insetX 175.
		cutX = Math.min(width, height) * adjVal / 100000.0;

		topRightX = 0 + width - halfCut;
		// 右下角的X坐标
		insetX = 0 + width - cutX;

		halfInset = 1 * insetX / 2;
		innerX = 0 + width - halfInset;

		textLeft = width / 2.0 * adjVal / maxAdj;
		// proportion runs linearly from 1/12 at adj 0 to 1/2 at maxAdj, where the text box shrinks
		// to a point. The example gives (0.625 + 1)/12 ≈ 0.1354 and a box of (27, 13, 172, 86).
		double proportion = (5 * adjVal / maxAdj + 1) / 12.0;
		textLeft = width * proportion / 1;
		textTop = height * proportion / 1;
		textRight = width - textLeft;
		textBottom = height - textTop;

		// 根据相似三角形算出y方向的距离
		sideY = height * (width / 2.0) / cutX;

		if (sideY < 0)
		{
			sideY = 0;
		}
		else if (sideY > height)
		{
			sideY = height;
		}

		bottomY = 0 + height - sideY;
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

		// The top and bottom edges are both width − cutX long, the top one shifted right by cutX.
		path1.addCommand(new MoveTo(0, height));
		path1.addCommand(new LineTo(cutX, 0));
		path1.addCommand(new LineTo(width, 0));
		path1.addCommand(new LineTo(insetX, height));
		path1.addCommand(new ClosePath());

		commands.add(path1);
		return commands;
	}
}
