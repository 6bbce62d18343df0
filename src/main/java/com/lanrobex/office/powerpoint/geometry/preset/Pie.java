/*
 * Builds a pie slice of the ellipse that fills the box. onSizeChanged clamps the start and end
 * angles, derives the sweep and the points where rays at those angles meet the ellipse, and fixes
 * a text box at the 45-degree points. getCommands goes from the start point along the arc to the
 * centre and closes. Angles are in 60000ths of a degree, as the division by 60000 before toRadians
 * shows.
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

/***
 * 饼形
 */
public class Pie extends Geometry
{
	private double adj1 = 0;
	/**
	 * With a start of 0 and an end of 16200000, or 270 degrees, the default slice covers three
	 * quarters.
	 */
	private double adj2 = 16200000;
	
	
	public Pie()
	{}
	
	public Pie(double parm1,double parm2)
	{
		this();
		adj1 = parm1;
		adj2 = parm2;
	}
	public Pie(Map formulas)
	{
		this();
		Double e = (Double) formulas.get("adj1");
		if(e != null)
		{
			adj1 = e;
		}
		
		e = (Double) formulas.get("adj2");
		if(e != null)
		{
			adj2 = e;
		}
		
	}

	private double startAngle;
	private double sweepAngle;
	private double startX;
	private double endX;
	private double startY;
	private double endY;
	private double rightX;
	private double leftX;
	private double topY;
	private double bottomY;

	@Override
	public final void onSizeChanged()
	{
		double stAng = adj1;
		// Each angle is clamped to 0..21599999, just under a full turn.
		if (stAng < 0.0)
		{

			stAng = 0;

		}
		else if (stAng > 21599999)
		{
			stAng = 21599999;
		}
		startAngle = stAng;

		double endAng = adj2;

		if (endAng < 0.0)
		{
			endAng = 0;
		}
		else if (endAng > 21599999)
		{

			endAng = 21599999;
		}

		double swAng = 0 + endAng - stAng;

		// A sweep of zero or less gets a full turn added: equal angles give a full ellipse, and
		// start 270° with end 90° gives -180°, wrapped to 180°.
		if (!(swAng > 0.0))
		{

			swAng = 21600000 + swAng - 0;
		}
		sweepAngle = swAng;

		// Treats the angle as a visual angle on the stretched ellipse: atan2(w/2·sin, h/2·cos)
		// gives the parameter whose point lies on that ray. For example, 45° on 200 by 100 yields
		// a start point of (144.72, 94.72).
		double sin = width / 2 * Math.sin(Math.toRadians(stAng / 60000));
		double cos = height / 2 * Math.cos(Math.toRadians(stAng / 60000));

		// 起始点X坐标
		double stX = width / 2 * Math.cos(Math.atan2(sin, cos));

		double stY = height / 2 * Math.sin(Math.atan2(sin, cos));

		startX = 0 + width / 2 + stX - 0;

		startY = 0 + height / 2 + stY - 0;

		sin = width / 2 * Math.sin(Math.toRadians(endAng / 60000));
		cos = height / 2 * Math.cos(Math.toRadians(endAng / 60000));

		// 终点X坐标
		double edX = width / 2 * Math.cos(Math.atan2(sin, cos));

		double edY = height / 2 * Math.sin(Math.atan2(sin, cos));

		endX = 0 + width / 2 + edX - 0;

		endY = 0 + height / 2 + edY - 0;

		// The points at parameter 45° bound the largest axis-aligned rectangle inside the ellipse;
		// 200 by 100 gives (29, 14, 170, 85).
		double outX = width / 2 * Math.cos(Math.toRadians(45));
		double outY = height / 2 * Math.sin(Math.toRadians(45));
		// 文本框左上角X坐标
		leftX = 0 + width / 2 - outX;

		// 文本框右下角X坐标
		rightX = 0 + width / 2 + outX - 0;

		// 文本框左上角Y坐标
		topY = 0 + height / 2 - outY;

		// 文本框底部Y坐标
		bottomY = height / 2 + outY - 0;
	}


	@Override
	public final Rect2 getPath()
	{
		
		return new Rect2((int) leftX,(int)  topY,(int)  rightX,(int)  bottomY);
	}

	@Override
	public final List getCommands()
	{
		List<Path2> commands = new ArrayList<Path2>();

		Path2 path1 = new Path2();

		
		path1.addCommand(new MoveTo(startX,startY));
		
		// The arc gets the half-axes, the clamped start angle and the computed sweep.
		path1.addCommand(new ArcToCommand(width /2,height/2,startAngle,sweepAngle));
		
		path1.addCommand(new LineTo(width/2,height/2));

		path1.addCommand(new ClosePath());
		commands.add(path1);
		
		return commands;
	}

	
}
