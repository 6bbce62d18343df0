/*
 * Reads a bounding rectangle and two radial points, then on playback strokes the arc between the
 * start and sweep angles that computeAngles derives from them.
 */
package com.lanrobex.metafile.emf.records;

import android.graphics.Path;
import android.graphics.RectF;

import com.lanrobex.metafile.emf.records.base.BoundsRecord;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * Draws an arc.
 */
public final class ArcTo extends BoundsRecord {

	public ArcTo() {
		super(55, null, null, null);
	}

	@Override
	public final void play(RenderContext canvas) {

		float[] startAngles = computeAngles(canvas);

		Path path = new Path();

		// Path.arcTo takes index 0 as the start angle and index 1 as the sweep, both in degrees.
		path.arcTo(bounds, startAngles[0], startAngles[1]);

		canvas.strokePath(path);
	}

	@Override
	public final void read(EmfInputStream input, int recordSize) throws IOException {

		setArc(new RectF(input.readRect()), input.readPoint(), input.readPoint());
	}

}
