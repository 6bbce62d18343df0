/*
 * Pushes the context's drawing state with saveState, which Record295 later pops. read leaves the
 * record body unparsed.
 */
package com.lanrobex.metafile.wmf.records;


import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_SAVEDC: saves the drawing state.
 */
public final class Record30 extends Record {

	public Record30() {
		super(30);
	}

	@Override
	public void play(RenderContext canvas) {
		canvas.saveState();
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {

	}
}
