package com.lanrobex.metafile.emf.records.base;

import android.graphics.Point;
import android.graphics.RectF;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * A record of an arc of the ellipse within bounds, from the ray through radial1 to the ray through radial2.
 */
public abstract class BoundsRecord extends Record {

	protected RectF bounds;
	protected Point radial1;
	protected Point radial2;

	public BoundsRecord(int type, RectF bounds, Point radial1, Point radial2) {
		super(type);
		setArc(bounds, radial1, radial2);
	}

	protected final void setArc(RectF bounds, Point radial1, Point radial2) {
		this.bounds = bounds;
		this.radial1 = radial1;
		this.radial2 = radial2;
	}

	/**
	 * Reads the arc as WMF lays it out: the end and start radials (y, x), then the bounds (bottom, right, top, left).
	 */
	protected final void readWmf(EmfInputStream input) throws IOException {
		Point end = input.readWmfPoint();
		Point start = input.readWmfPoint();
		setArc(new RectF(input.readWmfRect()), start, end);
	}

	/**
	 * The start angle and the sweep, in degrees as Path measures them, of the arc; arcs run counterclockwise.
	 */
	protected final float[] computeAngles(RenderContext canvas) {
		float cx = bounds.centerX();
		float cy = bounds.centerY();
		float start = (float) Math.toDegrees(Math.atan2(radial1.y - cy, radial1.x - cx));
		float end = (float) Math.toDegrees(Math.atan2(radial2.y - cy, radial2.x - cx));
		float sweep = end - start;
		if (sweep >= 0)
			sweep -= 360;
		return new float[] { start, sweep };
	}
}
