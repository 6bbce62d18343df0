/*
 * Paints a single point as a filled square one unit wide at (x, y) in the canvas's current
 * coordinates.
 */
package com.lanrobex.metafile.wmf.records;

import android.graphics.Paint;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_SETPIXEL: a color, y then x.
 */
public final class Record1055 extends Record {

	private int color;
	private int x;
	private int y;

	public Record1055() {
		super(1055);
	}

	@Override
	public void play(RenderContext canvas) {
		// A fresh Paint ignores the context's pen, brush and raster operation. Its default fill
		// style fills the square.
		Paint paint = new Paint();
		paint.setColor(color);
		// For x = 5 and y = 7 the square spans (5, 7) to (6, 8).
		canvas.getCanvas().drawRect(x, y, x + 1, y + 1, paint);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		color = input.readColorRef();
		y = input.readSignedWord();
		x = input.readSignedWord();
	}
}
