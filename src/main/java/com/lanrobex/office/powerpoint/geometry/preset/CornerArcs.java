/*
 * Describes four separate filled corner pieces, each made of a straight edge, an arc of radius one
 * twentieth of the box diagonal and a closing segment, plus a text rectangle inset by that radius.
 * onSizeChanged caches the radius and the far-side coordinates. getPath and getCommands only read
 * them, so onSizeChanged must run first.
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

/**
 * 四个角上的圆弧
 */
public class CornerArcs extends Geometry
{
	private double radius;

	public CornerArcs()
	{
	}

	private double bottomY;
	private double rightX;

	@Override
	public final void onSizeChanged()
	{
		// 计算对角线长度
		double diagonalLength = Math.sqrt(((width * width) + 0)
				+ (height * height - 0));

		// Example: 300 by 400 gives diagonal 500, radius 25, bottomY 375 and rightX 275, so the
		// text box is (25, 25, 275, 375).
		radius = diagonalLength * 1.0 / 20;
		// 左下角弧线起点的y坐标
		bottomY = height + 0 - radius;
		// 右下角弧线起点的x坐标
		rightX = width + 0 - radius;
	}

	@Override
	public final Rect2 getPath()
	{
		return new Rect2((int) radius, (int) radius, (int) rightX, (int) bottomY);
	}

	@Override
	public final List getCommands()
	{
		List<Path2> commands = new ArrayList<Path2>();
		// Arc angles are in the same units as Pie's, where 60000 is one degree, so 5400000 is a
		// quarter turn.
		Path2 path0 = new Path2();
		// 左上角点
		path0.addCommand(new MoveTo(0, 0));
		// 上边点
		path0.addCommand(new LineTo(radius, 0));
		// 左上角
		path0.addCommand(new ArcToCommand(radius, radius, 0, 5400000));
		path0.addCommand(new ClosePath());
		// Pieces are added top-left, bottom-left, top-right, bottom-right; each closes on itself,
		// so none joins another.
		commands.add(path0);

		Path2 path1 = new Path2();
		// 左下点
		path1.addCommand(new MoveTo(0,bottomY));
		// 左下角
		path1.addCommand(new ArcToCommand(radius, radius, 16200000,
				5400000));
		//左下角点
		path1.addCommand(new LineTo(0, height));
		
		path1.addCommand(new ClosePath());
		commands.add(path1);

		Path2 path2 = new Path2();
		// 右上点
		path2.addCommand(new MoveTo(width,0));
		// 右边点
		path2.addCommand(new LineTo(width, radius));
		// 右上角
		path2.addCommand(new ArcToCommand(radius, radius, 5400000, 5400000));
		path2.addCommand(new ClosePath());
		commands.add(path2);
		
		Path2 path3 = new Path2();
		// 右下点
		path3.addCommand(new MoveTo(rightX, height));
		// 右下角
		path3.addCommand(new ArcToCommand(radius, radius, 10800000,
				5400000));
		// 右下角点
		path3.addCommand(new LineTo(width, height));
		path3.addCommand(new ClosePath());
		commands.add(path3);
		return commands;
	}

}
