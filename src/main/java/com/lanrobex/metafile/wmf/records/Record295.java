/*
 * Pops the state pushed by Record30's saveState. read takes nothing from the stream, and play just
 * calls restoreState.
 */
package com.lanrobex.metafile.wmf.records;


import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_RESTOREDC: restores the last saved drawing state.
 */
public final class Record295 extends Record {

	public Record295() {
		super(295);
	}

	@Override
	public void play(RenderContext canvas) {
		canvas.restoreState();
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {

	}
}
