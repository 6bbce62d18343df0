/*
 * Builds an octagon by cutting an equal right triangle from each corner of the box, with a text
 * rectangle inset by half the cut. onSizeChanged caches the cut and the derived coordinates.
 * getPath and getCommands only read them, so onSizeChanged must run first.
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
 * 八边形
 */
public class Octagon extends Geometry
{
	/**
	 * Cut length in thousandths of a percent of the shorter side; it is clamped to 0..50000, so
	 * the two cuts on one edge can at most meet.
	 */
	private double adj = 29289;

	public Octagon()
	{
	}

	public Octagon(double parm1)
	{
		this();
		adj = parm1;
	}

	public Octagon(Map formulas)
	{
		this();
		Double e = (Double) formulas.get("adj");
		if (e != null)
		{
			adj = e;
		}
	}

	private double cutSize;
	private double rightX;
	private double bottomY;
	private double halfCut;
	private double textRight;
	private double textBottom;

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
		// Example: the default adj on a 200 by 100 box gives cutSize 29.289, rightX 170.711,
		// bottomY 70.711 and a text box of (14, 14, 185, 85).
		cutSize = adjVal * Math.min(width, height) / 100000.0;
		rightX = 0 + width - cutSize;
		bottomY = 0 + height - cutSize;

		halfCut = 1 * cutSize / 2;
		textRight = width - (1 * cutSize / 2);
		textBottom = height - (1 * cutSize / 2);
	}

	@Override
	public final Rect2 getPath()
	{
		return new Rect2((int) halfCut, (int) halfCut, (int) textRight,
				(int) textBottom);
	}

	@Override
	public final List getCommands()
	{
		List<Path2> commands = new ArrayList<Path2>();
		Path2 path1 = new Path2();

		// Eight points, two on each edge, starting on the left edge below the top-left cut.
		path1.addCommand(new MoveTo(0, cutSize));
		path1.addCommand(new LineTo(cutSize, 0));
		path1.addCommand(new LineTo(rightX, 0));
		path1.addCommand(new LineTo(width, cutSize));
		path1.addCommand(new LineTo(width, bottomY));
		path1.addCommand(new LineTo(rightX, height));
		path1.addCommand(new LineTo(cutSize, height));
		path1.addCommand(new LineTo(0, bottomY));
		path1.addCommand(new ClosePath());

		commands.add(path1);
		return commands;
	}
}
