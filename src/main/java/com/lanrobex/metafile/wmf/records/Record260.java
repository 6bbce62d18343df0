/*
 * Stores the pen and brush raster operation for later drawing. Rop2Mode.fromValue yields null for
 * codes outside 1 to 16, and play passes that result to setRop2 unchecked.
 */
package com.lanrobex.metafile.wmf.records;

import com.lanrobex.metafile.wmf.constants.Rop2Mode;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_SETROP2: the binary raster operation of the pen and brush.
 */
public final class Record260 extends Record {

	private Rop2Mode mode;

	public Record260() {
		super(260);
	}

	@Override
	public void play(RenderContext canvas) {
		canvas.setRop2(mode);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		mode = Rop2Mode.fromValue(input.readWord());
	}
}
