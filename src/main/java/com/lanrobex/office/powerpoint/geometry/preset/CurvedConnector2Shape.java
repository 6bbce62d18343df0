/*
 * Builds one unfilled cubic curve from the top-left to the bottom-right corner. It has no
 * adjustments, so onSizeChanged keeps no state and the commands read width and height directly.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.CubicBezToCommand;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

/**
 * preset shape geometry: curved connector with one bend
 */
public class CurvedConnector2Shape extends Geometry {

	@Override
	public final void onSizeChanged() {
		// no guides to compute
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List getCommands() {
		List commands = new ArrayList();
		Path2 path = new Path2();
		path.setFill(FillMode.None);
		path.addCommand(new MoveTo(0, 0));
		// The control points (w/2, 0) and (w, h/2) make the curve leave the start horizontally and
		// reach the end vertically.
		path.addCommand(new CubicBezToCommand(width / 2, 0, width, height / 2, width, height));
		commands.add(path);
		return commands;
	}
}
