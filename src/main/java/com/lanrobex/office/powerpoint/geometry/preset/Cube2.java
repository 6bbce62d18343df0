/*
 * Builds a rectangle holding a left-pointing triangle with a thin bar beside it, all sized from
 * the current width and height. onSizeChanged fills six fields that getCommands reads, so it must
 * run after each resize and before getCommands; until then every field is zero. getCommands
 * returns four layers: a filled, unstroked base with the rectangle, triangle and bar as subpaths;
 * a Darken-filled copy of the triangle and bar; an unfilled copy of them; and an unfilled
 * rectangle outline.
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

public class Cube2 extends Geometry {

	private double left1;

	private double right1;

	private double top;

	private double bottom;

	private double left;

	private double right;

	@Override
	public final void onSizeChanged() {
		double minValue = Math.min(this.width, this.height);
		// As in Bevel, the vertical extent and the two outer x positions lie 3/8 of the smaller
		// side either side of the centre. For width 200 and height 100 that gives top 12.5, bottom
		// 87.5, left1 62.5 and left 137.5.
		double widthToScale = minValue * 3.0 / 8.0;
		double horzRemainderScaled = (double) 0;
		double horzRemainder = (double) 0;
		double pathTop = ((this.height / 2) + horzRemainderScaled) - (widthToScale) - (horzRemainder);
		top = pathTop;
		double pathBottom = ((this.height / 2) + horzRemainderScaled) + (widthToScale) - (horzRemainder);
		bottom = pathBottom;
		double vertRemainderScaled = (double) 0;
		double vertRemainder = (double) 0;
		double leftEdge = ((this.width / 2) + vertRemainderScaled) - (widthToScale) - (vertRemainder);
		left1 = leftEdge;
		double rightEdge = ((this.width / 2) + vertRemainderScaled) + (widthToScale) - (vertRemainder);
		// Here left takes the larger x, which is the triangle's base on the right, while left1
		// keeps the smaller x, the bar's outer side.
		left = rightEdge;
		// bar and triangle apex are placed relative to the left edge
		double barScale = minValue * 3.0 / 4.0;
		// With barScale at 3/4 of the smaller side, right1 lies 3/32 and right 3/16 of that side
		// past left1. In the 200 by 100 box these are 71.875 and 81.25, so the bar spans x 62.5 to
		// 71.875 and the apex sits at x 81.25 on the centre line.
		right1 = barScale * 1.0 / 8.0 + leftEdge - 0;
		right = barScale * 1.0 / 4.0 + leftEdge - 0;
	}

	@Override
	public final Rect2 getPath() {
		return new Rect2(0, 0, (int) width, (int) height);
	}

	@Override
	public final List getCommands() {
		List cmds = new ArrayList();
		Path2 outer = new Path2();
		outer.setExtrusionOk(false);
		outer.setStroke(false);
		// outer rectangle
		outer.addCommand(new MoveTo(0, 0));
		outer.addCommand(new LineTo(this.width, 0));
		outer.addCommand(new LineTo(this.width, this.height));
		outer.addCommand(new LineTo(0, this.height));
		outer.addCommand(new ClosePath());
		// inner
		outer.addCommand(new MoveTo(right, (double) (height / 2.0)));
		outer.addCommand(new LineTo(left, top));
		outer.addCommand(new LineTo(left, bottom));
		outer.addCommand(new ClosePath());
		// The bar is the rectangle between left1 and right1, running from top to bottom.
		outer.addCommand(new MoveTo(right1, top));
		outer.addCommand(new LineTo(left1, top));
		outer.addCommand(new LineTo(left1, bottom));
		outer.addCommand(new LineTo(right1, bottom));
		outer.addCommand(new ClosePath());
		cmds.add(outer);

		Path2 light = new Path2();
		light.setExtrusionOk(false);
		light.setFill(FillMode.Darken);
		light.setStroke(false);
		light.addCommand(new MoveTo(right, (double) (height / 2.0)));
		light.addCommand(new LineTo(left, top));
		light.addCommand(new LineTo(left, bottom));
		light.addCommand(new ClosePath());
		light.addCommand(new MoveTo(right1, top));
		light.addCommand(new LineTo(left1, top));
		light.addCommand(new LineTo(left1, bottom));
		light.addCommand(new LineTo(right1, bottom));
		light.addCommand(new ClosePath());

		cmds.add(light);

		Path2 darker = new Path2();
		darker.setExtrusionOk(false);
		darker.setFill(FillMode.None);
		darker.addCommand(new MoveTo(right, (double) (height / 2.0)));
		darker.addCommand(new LineTo(left, top));
		darker.addCommand(new LineTo(left, bottom));
		darker.addCommand(new ClosePath());
		// This copy visits the bar's corners in the opposite order to the first two layers.
		darker.addCommand(new MoveTo(right1, top));
		darker.addCommand(new LineTo(right1, bottom));
		darker.addCommand(new LineTo(left1, bottom));
		darker.addCommand(new LineTo(left1, top));
		darker.addCommand(new ClosePath());
		cmds.add(darker);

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
