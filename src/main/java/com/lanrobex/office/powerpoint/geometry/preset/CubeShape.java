/*
 * Draws a cube as a front face, a darker right side, a lighter top and a separate outline path;
 * depth, the size of the side and top, is adj in 100000ths of the shorter side. onSizeChanged
 * clamps adj to 0..100000 and stores depth, the x of the front face's right edge and the y where
 * the side's back edge ends. getPath and getCommands read these, so they must follow a size
 * change.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.ClosePath;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * preset shape geometry: cube
 */
public class CubeShape extends Geometry {
	private double adj = 25000;

	private double depth;
	private double frontRight;
	private double frontTop;

	public CubeShape() {
	}

	public CubeShape(Map adjs) {
		this();
		Double value = (Double) adjs.get("adj");
		if (value != null) {
			adj = value;
		}
	}

	@Override
	public final void onSizeChanged() {
		double a = adj;
		if (a < 0) {
			a = 0;
		} else if (a > 100000) {
			a = 100000;
		}
		// For 200 x 100 with adj at 25000, depth is 25, frontRight is 175 and frontTop is 75.
		depth = Math.min(width, height) * a / 100000;
		frontTop = height - depth;
		frontRight = width - depth;
	}

	@Override
	public final Rect2 getPath() {
		// The text box is the front face, running from depth down to the bottom and from the left
		// edge to frontRight.
		return new Rect2(0, (int) depth, (int) frontRight, (int) height);
	}

	@Override
	public final List getCommands() {
		List commands = new ArrayList();

		Path2 front = new Path2();
		// Only the front and the outline are marked as not ok for extrusion; the side and the top
		// keep the default.
		front.setExtrusionOk(false);
		front.addCommand(new MoveTo(0, depth));
		front.addCommand(new LineTo(frontRight, depth));
		front.addCommand(new LineTo(frontRight, height));
		front.addCommand(new LineTo(0, height));
		front.addCommand(new ClosePath());
		commands.add(front);

		Path2 side = new Path2();
		// The side and the top are fill only, tinted with DarkenLess and LightenLess, and leave
		// their edges to the outline path.
		side.setStroke(false);
		side.setFill(FillMode.DarkenLess);
		side.addCommand(new MoveTo(frontRight, depth));
		side.addCommand(new LineTo(width, 0));
		side.addCommand(new LineTo(width, frontTop));
		side.addCommand(new LineTo(frontRight, height));
		side.addCommand(new ClosePath());
		commands.add(side);

		Path2 top = new Path2();
		top.setStroke(false);
		top.setFill(FillMode.LightenLess);
		top.addCommand(new MoveTo(0, depth));
		top.addCommand(new LineTo(depth, 0));
		top.addCommand(new LineTo(width, 0));
		top.addCommand(new LineTo(frontRight, depth));
		top.addCommand(new ClosePath());
		commands.add(top);

		Path2 outline = new Path2();
		// With no fill, the outline traces the silhouette and then adds two open subpaths: the
		// front's top edge continuing to the back corner, and the front's right edge.
		outline.setFill(FillMode.None);
		outline.setExtrusionOk(false);
		outline.addCommand(new MoveTo(0, depth));
		outline.addCommand(new LineTo(depth, 0));
		outline.addCommand(new LineTo(width, 0));
		outline.addCommand(new LineTo(width, frontTop));
		outline.addCommand(new LineTo(frontRight, height));
		outline.addCommand(new LineTo(0, height));
		outline.addCommand(new ClosePath());
		outline.addCommand(new MoveTo(0, depth));
		outline.addCommand(new LineTo(frontRight, depth));
		outline.addCommand(new LineTo(width, 0));
		outline.addCommand(new MoveTo(frontRight, depth));
		outline.addCommand(new LineTo(frontRight, height));
		commands.add(outline);

		return commands;
	}
}
