/*
 * Builds a rectangle with a triangle inside it from the current width and height. onSizeChanged
 * stores the triangle's edges in four fields, and getCommands reads them to build four layered
 * paths over the same box. onSizeChanged must therefore run after each resize and before
 * getCommands; until then the edges are zero. getPath returns the whole box, truncated to whole
 * units.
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

public class Bevel extends Geometry {

	private double bottom;

	private double top;

	private double left;

	private double right;

	@Override
	public final void onSizeChanged() {
		double minValue = Math.min(width, height);
		// The triangle reaches 3/8 of the smaller side either side of the centre, so it stays
		// inside the box at any aspect ratio; the remainder terms are zero and add nothing. For
		// width 200 and height 100 the inset is 37.5, giving top 12.5, bottom 87.5, left 62.5 and
		// right 137.5.
		double widthToScale = minValue * 3.0 / 8.0;
		double horzRemainderScaled = (double) 0;
		double horzRemainder = (double) 0;
		double pathTop = ((height / 2) + horzRemainderScaled) - (widthToScale) - (horzRemainder);
		top = pathTop;
		double pathBottom = ((height / 2) + horzRemainderScaled) + (widthToScale) - (horzRemainder);
		bottom = pathBottom;
		double vertRemainderScaled = (double) 0;
		double vertRemainder = (double) 0;
		double leftEdge = ((width / 2) + vertRemainderScaled) - (widthToScale) - (vertRemainder);
		left = leftEdge;
		double rightEdge = ((width / 2) + vertRemainderScaled) + (widthToScale) - (vertRemainder);
		right = rightEdge;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List getCommands() {
		List cmds = new ArrayList();
		Path2 path = new Path2();
		path.setExtrusionOk(false);
		path.setStroke(false);
		// outer rectangle
		path.addCommand(new MoveTo(0, 0));
		path.addCommand(new LineTo(this.width, 0));
		path.addCommand(new LineTo(this.width, this.height));
		path.addCommand(new LineTo(0, this.height));
		path.addCommand(new ClosePath());
		// inner
		path.addCommand(new MoveTo(left, (double) (height / 2.0)));
		path.addCommand(new LineTo(right, top));
		path.addCommand(new LineTo(right, bottom));
		path.addCommand(new ClosePath());
		cmds.add(path);

		// The second layer repeats only the triangle, with the Darken fill mode and stroke off.
		Path2 light = new Path2();
		light.setExtrusionOk(false);
		light.setFill(FillMode.Darken);
		light.setStroke(false);
		light.addCommand(new MoveTo(left, (double) (height / 2.0)));
		light.addCommand(new LineTo(right, top));
		light.addCommand(new LineTo(right, bottom));
		light.addCommand(new ClosePath());
		cmds.add(light);

		// The third layer traces the triangle unfilled, without turning stroke off.
		Path2 lighter = new Path2();
		lighter.setExtrusionOk(false);
		lighter.setFill(FillMode.None);
		lighter.addCommand(new MoveTo(left, (double) (height / 2.0)));
		lighter.addCommand(new LineTo(right, top));
		lighter.addCommand(new LineTo(right, bottom));
		lighter.addCommand(new ClosePath());
		cmds.add(lighter);

		Path2 outline = new Path2();
		outline.setFill(FillMode.None);
		// outer rectangle
		outline.addCommand(new MoveTo(0, 0));
		outline.addCommand(new LineTo(this.width, 0));
		outline.addCommand(new LineTo(this.width, this.height));
		outline.addCommand(new LineTo(0, this.height));
		outline.addCommand(new ClosePath());
		cmds.add(outline);
		return cmds;
	}
}
