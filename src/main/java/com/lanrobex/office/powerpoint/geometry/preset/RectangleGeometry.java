package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

/**
 * preset shape geometry: rectangle
 */
public class RectangleGeometry extends Geometry {

	/**
	 * Constructor.
	 */
	public RectangleGeometry() {
		super();
	}

	/**
	 * Computes the guide values and coordinates from the current size.
	 */
	@Override
	public final void onSizeChanged() {
		// no guides to compute
	}

	/**
	 * Returns the inner rectangle of this shape, which is the whole shape.
	 * 
	 * @return the rectangle
	 */
	@Override
	public final Rect2 getPath() {
		// The int casts truncate toward zero, so a fractional size gives a slightly smaller
		// rectangle.
		return new Rect2(0, 0, (int) width, (int) height);
	}

	/**
	 * Returns the paths that draw this shape, in a new list on each call.
	 * 
	 * @return command object list
	 */
	@Override
	public final List getCommands() {
		List commands = new ArrayList();

		Path2 rectCmd = new Path2();
		// This is a single closed path that visits the corners in order from the origin.
		rectCmd.addCommand(new MoveTo(0.0, 0.0));
		rectCmd.addCommand(new LineTo(width, 0.0));
		rectCmd.addCommand(new LineTo(width, height));
		rectCmd.addCommand(new LineTo(0.0, height));
		rectCmd.addCommand(new ClosePath());
		commands.add(rectCmd);

		return commands;
	}
}
