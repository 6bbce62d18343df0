package com.lanrobex.metafile.wmf.records;

import android.graphics.Path;

import com.lanrobex.metafile.emf.records.base.BoundsRecord;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_PIE: a pie filled with the brush and outlined with the pen; the end and start radials (y, x) then the bounds (bottom, right, top, left).
 */
public final class Record2074 extends BoundsRecord {

	public Record2074() {
		super(2074, null, null, null);
	}

	@Override
	public void play(RenderContext canvas) {
		float[] angles = computeAngles(canvas);
		Path path = new Path();
		path.moveTo(bounds.centerX(), bounds.centerY());
		path.arcTo(bounds, angles[0], angles[1]);
		path.close();
		canvas.fillPath(path);
		canvas.strokePath(path);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		readWmf(input);
	}
}
