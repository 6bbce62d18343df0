/*
 * Builds a new clockwise rectangle path on each play. The protected constructor and protected
 * field let subclasses keep this play while changing the type or the read.
 */
package com.lanrobex.metafile.wmf.records;

import android.graphics.Path;
import android.graphics.RectF;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_RECTANGLE: bottom, right, top, left; filled with the brush and outlined with the pen.
 */
public class Record1051 extends Record {

	protected RectF rect;

	public Record1051() {
		super(1051);
	}

	protected Record1051(int type) {
		super(type);
	}

	@Override
	public void play(RenderContext canvas) {
		Path path = new Path();
		path.addRect(rect, Path.Direction.CW);
		// The fill runs before the stroke, so the outline is drawn over the edge of the fill.
		canvas.fillPath(path);
		canvas.strokePath(path);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		// The integer Rect from readWmfRect becomes a RectF for Path.addRect.
		rect = new RectF(input.readWmfRect());
	}
}
