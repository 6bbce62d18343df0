/*
 * Draws an open, unfilled polyline along the top edge to snipX, straight down at snipX, then along
 * the bottom edge to the right corner; snipX is recomputed from width in onSizeChanged, which must
 * run before getCommands.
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
import java.util.Map;

public class CornerSnapShape extends Geometry {

	private double snipX;
	/**
	 * A fraction of width in 100000ths; the default 50000 puts snipX at mid-width, 150 for a width
	 * of 300.
	 */
	private double snipAdjust = 50000;

	public CornerSnapShape() {
	}

	public CornerSnapShape(double adj) {
		snipAdjust = adj;
	}

	public CornerSnapShape(Map adjs) {
		// A missing adj1 keeps the default; a value that is not a Double makes the cast throw
		// ClassCastException.
		Double adj1 = (Double) adjs.get("adj1");
		if (adj1 != null) {
			this.snipAdjust = adj1;
		}
	}

	@Override
	public final void onSizeChanged() {
		snipX = (this.width * snipAdjust) / 100000.0;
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
			path.addCommand(new LineTo(this.snipX, 0));
			path.addCommand(new LineTo(this.snipX, this.height));
			path.addCommand(new LineTo(this.width, this.height));
			comms.add(path);
		}
		return comms;
	}
}
