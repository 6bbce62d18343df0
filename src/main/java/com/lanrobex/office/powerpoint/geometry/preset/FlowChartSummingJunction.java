/*
 * Outlines a closed curve from four arcs whose radii are half the width and half the height. It
 * also reports the box whose corners lie on the ellipse with those half-axes at 45 degrees.
 * onSizeChanged fills the four coordinates that getPath reads, while getCommands uses only width
 * and height.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

public class FlowChartSummingJunction extends Geometry {

	private double leftX;
	private double rightX;
	private double topY;
	private double bottomY;

	@Override
	public final void onSizeChanged() {
		double l = 0.0;
		double t = 0.0;

		double swAng = Math.toRadians((45.0));
		// Example: width 200 and height 100 give dx1 about 70.71 and dy1 about 35.36. That makes
		// leftX 29.29, rightX 170.71, topY 14.64 and bottomY 85.36, which getPath truncates to 29,
		// 14, 170, 85.
		double dx1 = width / 2.0 * Math.cos(swAng);
		double dy1 = height / 2.0 * Math.sin(swAng);
		
		leftX = l + width / 2.0 - dx1;
		rightX = dx1 + width / 2.0 - l;
		topY = t + height / 2.0 - dy1; 
		bottomY = t + height / 2.0 + dy1; 
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2((int) leftX, (int) topY, (int) rightX, (int) bottomY);
	}
	
	@Override
	public final List getCommands() {
		List commands = new ArrayList<>();

		Path2 geo7 = new Path2();
		// The four arcs share the same radii, and their start angles step by 5.4E6, the same as
		// each arc's sweep.
		geo7.addCommand(new MoveTo(0, 0 + height / 2.0));
		geo7.addCommand(new ArcToCommand(width / 2.0, height / 2.0, 10.8E6, 5.4E6));
		geo7.addCommand(new ArcToCommand(width / 2.0, height / 2.0, 16.2E6, 5.4E6));
		geo7.addCommand(new ArcToCommand(width / 2.0, height / 2.0, 0.0, 5.4E6));
		geo7.addCommand(new ArcToCommand(width / 2.0, height / 2.0, 5.4E6, 5.4E6));
	    geo7.addCommand(new ClosePath());
		commands.add(geo7);

		return commands;
	}
	
}
