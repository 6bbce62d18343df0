/*
 * Draws four square blocks, one in each corner of the box. Each block's side is one twentieth of
 * the box diagonal. onSizeChanged derives that side and the two inner edges from the inherited
 * width and height. getPath and getCommands read only those stored values, so onSizeChanged must
 * run after every size change and before either of them. getPath returns the rectangle left
 * between the blocks.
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

public class CornerQuadrants extends Geometry {

	@Override
	public final void onSizeChanged() {

		// one twentieth of the diagonal
		thickness = Math.sqrt(width * width + height * height + 0) * 1 / 20;
		bottomInner = height - thickness;
		rightInner = width - thickness;
	}

	private double rightInner;
	private double bottomInner;
	private double thickness;

	@Override
	public final Rect2 getPath() {
		// The int casts drop the fractional part of each coordinate.
		return new Rect2((int) thickness, (int) thickness, (int) rightInner,
				(int) bottomInner);
	}

	@Override
	public final List getCommands() {
		// Each block is its own closed path, added in the order top-left, bottom-left, top-right,
		// bottom-right.
		List paths = new ArrayList<>();
		Path2 p;
		p = new Path2();
		p.addCommand(new MoveTo(0, 0));
		p.addCommand(new LineTo(thickness, 0));
		p.addCommand(new LineTo(thickness, thickness));
		p.addCommand(new LineTo(0, thickness));
		p.addCommand(new ClosePath());
		paths.add(p);
		p = new Path2();
		p.addCommand(new MoveTo(0, bottomInner));
		p.addCommand(new LineTo(thickness, bottomInner));
		p.addCommand(new LineTo(thickness, height));
		p.addCommand(new LineTo(0, height));
		p.addCommand(new ClosePath());
		paths.add(p);
		p = new Path2();
		p.addCommand(new MoveTo(rightInner, 0));
		p.addCommand(new LineTo(width, 0));
		p.addCommand(new LineTo(width, thickness));
		p.addCommand(new LineTo(rightInner, thickness));
		p.addCommand(new ClosePath());
		paths.add(p);
		p = new Path2();
		p.addCommand(new MoveTo(rightInner, bottomInner));
		p.addCommand(new LineTo(width, bottomInner));
		p.addCommand(new LineTo(width, height));
		p.addCommand(new LineTo(rightInner, height));
		p.addCommand(new ClosePath());
		paths.add(p);
		return paths;
	}

}
