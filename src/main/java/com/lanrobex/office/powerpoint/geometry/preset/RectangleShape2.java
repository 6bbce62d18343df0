/*
 * Strokes an open, unfilled polyline along the top edge and down the right edge of the bounds;
 * nothing depends on size, so onSizeChanged does nothing and getCommands reads width and height
 * directly.
 */
package com.lanrobex.office.powerpoint.geometry.preset;

import com.lanrobex.office.powerpoint.common.Rect2;
import com.lanrobex.office.powerpoint.geom.FillMode;
import com.lanrobex.office.powerpoint.geom.Geometry;
import com.lanrobex.office.powerpoint.geom.LineTo;
import com.lanrobex.office.powerpoint.geom.MoveTo;
import com.lanrobex.office.powerpoint.geom.Path2;

import java.util.ArrayList;
import java.util.List;

public class RectangleShape2 extends Geometry {
	
	public RectangleShape2() {
	}

	@Override
	public final void onSizeChanged() {
	}
	
	@Override
	public final Rect2 getPath() {
		return new Rect2(0, 0, (int) this.width, (int) this.height);
	}
	
	@Override
	public final List getCommands() {
		
		ArrayList comms = new ArrayList();
		{
			Path2 path = new Path2();
			path.setFill(FillMode.None);
			
			path.addCommand(new MoveTo(0, 0));
			path.addCommand(new LineTo(this.width, 0));
			path.addCommand(new LineTo(this.width, this.height));
			// There is no ClosePath, so the left and bottom edges are not drawn.
			comms.add(path);
		}
		return comms;
	}

}
