/*
 * Fills a destination rectangle through BitmapRenderer with no source bitmap. read takes the
 * raster operation, then four signed words in reverse order: height, width, y, x.
 */
package com.lanrobex.metafile.wmf.records;

import com.lanrobex.metafile.bitmap.BitmapRenderer;
import com.lanrobex.metafile.emf.constants.RasterOp;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_PATBLT: fills the rectangle with the brush by the raster operation.
 */
public final class Record1565 extends Record {

	private RasterOp rop;
	private int x;
	private int y;
	private int width;
	private int height;

	public Record1565() {
		super(1565);
	}

	@Override
	public void play(RenderContext canvas) {
		// Passes a null bitmap and a source rectangle at 0,0 of the destination's size, with the
		// context paint in both paint arguments.
		BitmapRenderer.render(null, canvas.getPaint(), canvas.getCanvas(), canvas.getPaint(), 0, 0, width, height, x, y,
				width, height, rop);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		rop = RasterOp.fromValue(input.readDWord());
		height = input.readSignedWord();
		width = input.readSignedWord();
		y = input.readSignedWord();
		x = input.readSignedWord();
	}
}
