/*
 * Builds a pentagon with its apex at the top centre and its other four vertices on an ellipse
 * whose top touches that apex, plus a text rectangle. onSizeChanged scales the ellipse radii by
 * hAdj and vAdj and caches the vertex coordinates. getCommands joins the five points into one
 * closed path, and getPath returns the text box.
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
 * 五边形
 *
 */
public class Pentagon extends Geometry
{
	/**
	 * Radius scales in thousandths of a percent of half the width and half the height; both
	 * defaults exceed 100000.
	 */
	private double hAdj = 105146.0;
	private double vAdj = 110557.0;
	
	public Pentagon()
	{}
	
	public Pentagon(double hAdj, double vAdj)
	{
		this();
		this.hAdj = hAdj;
		this.vAdj = vAdj;
	}
	public Pentagon(Map formulas)
	{
		this();
		// Reads the keys hf and vf; missing keys keep the defaults and values of another type fail
		// the cast.
		Double e = (Double) formulas.get("hf");
		if(e != null)
		{
			hAdj = e;
		}
		e = (Double) formulas.get("vf");
		if(e != null)
		{
			vAdj = e;
		}
		
	}

	private double pointLeftX;
	private double upperRightX;
	private double lowerRightX;
	private double lowerLeftX;
	private double topPointY;
	private double bottomY;
	private double textY;

	@Override
	public final void onSizeChanged()
	{
		double wr = width / 2 * hAdj/100000;
		double hr = height / 2 * vAdj/100000;
		// 用于计算y形坐标
		double wr2 = height / 2 * vAdj/100000;

		// wr2 equals hr, so the ellipse centre sits hr below the top edge and its top point is y
		// 0.
		double leftX_ = wr * (Math.cos(Math.toRadians(18)));
		double rightX_ = wr * (Math.cos(Math.toRadians(306)));

		double topY_ = hr * (Math.sin(Math.toRadians(18)));
		// sin 306° is negative, so the bottom corners fall below the centre. On 200 by 100 the
		// defaults put the upper corners near x 0 and 200 at y 38.2, and the lower ones at x 38.2
		// and 161.8 at y 99.9999.
		double bottomY_ = hr * (Math.sin(Math.toRadians(306)));

		// 左上角X坐标
		pointLeftX = 0 + width / 2 - leftX_;

		// 左下角X坐标
		lowerLeftX = 0 + width / 2 - rightX_;

		// 右下角X坐标
		lowerRightX = width / 2 + rightX_ - 0;

		// 右上角X坐标
		upperRightX = width / 2 + leftX_ - 0;

		// 左上角和右上角的Y坐标
		topPointY = 0 + wr2 - topY_;

		// 底部Y坐标
		bottomY = wr2 + 0 - bottomY_;

		// 因为内接梯形上两顶点的y坐标相同算出文本框的Y坐标
		textY = rightX_ * topPointY / leftX_;

	}

	@Override
	public final Rect2 getPath()
	{

		// The 200 by 100 example gives textY about 23.6 and a box of (38, 23, 161, 99), the last
		// truncated from 99.9999.
		return new Rect2((int) lowerLeftX, (int) textY, (int) lowerRightX,
				(int) bottomY);

	}

	@Override
	public final List getCommands()
	{
		List<Path2> commands = new ArrayList<Path2>();

		Path2 path1 = new Path2();

		// 左上角点
		path1.addCommand(new MoveTo(pointLeftX, topPointY));
		// 顶点
		path1.addCommand(new LineTo(width / 2, 0));
		// 右上角点
		path1.addCommand(new LineTo(upperRightX, topPointY));

		// 右下角点
		path1.addCommand(new LineTo(lowerRightX, bottomY));

		// 左下角点
		path1.addCommand(new LineTo(lowerLeftX, bottomY));

		path1.addCommand(new ClosePath());
		commands.add(path1);

		return commands;
	}



}
