/*
 * Draws a rounded rectangle whose corners come from the record's corner ellipse size. The stream
 * stores the height before the width.
 */
package com.lanrobex.metafile.wmf.records;

import android.graphics.Path;
import android.graphics.RectF;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_ROUNDRECT: the corner height and width, then bottom, right, top, left.
 */
public final class Record1564 extends Record {

	private int cornerWidth;
	private int cornerHeight;
	private RectF rect;

	public Record1564() {
		super(1564);
	}

	@Override
	public void play(RenderContext canvas) {
		Path path = new Path();
		// addRoundRect takes radii, so the full corner width and height are halved in float: a
		// width of 15 gives a radius of 7.5.
		path.addRoundRect(rect, cornerWidth / 2f, cornerHeight / 2f, Path.Direction.CW);
		canvas.fillPath(path);
		canvas.strokePath(path);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		cornerHeight = input.readSignedWord();
		cornerWidth = input.readSignedWord();
		rect = new RectF(input.readWmfRect());
	}
}
