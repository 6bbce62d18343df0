/*
 * Draws a rectangle whose four corners are arcs of radius sd, one sixth of the shorter side, and
 * reports a box inset from the edges. onSizeChanged caches the corner and inset coordinates that
 * getPath and getCommands read, so it has to run after each size change and before either of them.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ArcToCommand;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

public class ChamferedCornerRect extends Geometry {
	private double arcInset;
	private double rightX;
	private double bottomY;
	private double cornerRightX;
	private double cornerBottomY;
	public ChamferedCornerRect() {
	}
	
	@Override
	public final void onSizeChanged() {
		double r = width;
		double b = height;
		
		// Example: width 600 and height 300 give sd 50, cornerRightX 550, cornerBottomY 250,
		// arcInset about 14.64, rightX about 585.36 and bottomY about 285.36.
		double smallerSide = 1.0 * Math.min(width, height);
		double sd = smallerSide / 6.0;
		
		cornerRightX = r - sd;
		cornerBottomY = b - sd;
		arcInset = sd * 29289.0 / 100000.0;
		rightX = r - arcInset;
		bottomY = b - arcInset;
	}

	@Override
	public final Rect2 getPath() {
		// The int casts truncate, so the example returns 14, 14, 585, 285.
		return new Rect2((int) arcInset, (int) arcInset, (int) rightX, (int) bottomY);
	}

	@Override
	public final List getCommands() {
		List commands = new ArrayList<>();

		// sd is recomputed here from the current size, but cornerRightX and cornerBottomY come
		// from the last onSizeChanged call.
		double smallerSide = 1.0 * Math.min(width, height);
		double sd = smallerSide / 6.0;

		Path2 rectPath = new Path2();

		rectPath.addCommand(new MoveTo(0, sd));
	    rectPath.addCommand(new ArcToCommand(sd, sd, 10.8E6, 5.4E6));
	    rectPath.addCommand(new LineTo(cornerRightX, 0));
	    rectPath.addCommand(new ArcToCommand(sd, sd, 16.2E6, 5.4E6));
	    rectPath.addCommand(new LineTo(width, cornerBottomY));
	    rectPath.addCommand(new ArcToCommand(sd, sd, 0, 5.4E6));
	    rectPath.addCommand(new LineTo(sd, height));
	    rectPath.addCommand(new ArcToCommand(sd, sd, 5.4E6, 5.4E6));
	    rectPath.addCommand(new ClosePath());

		commands.add(rectPath);

		return commands;
	}
}
