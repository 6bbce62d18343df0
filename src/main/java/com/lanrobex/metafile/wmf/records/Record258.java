/*
 * Reads one word and hands it unchanged to setBkMode. setBkMode then decides what TRANSPARENT and
 * OPAQUE do.
 */
package com.lanrobex.metafile.wmf.records;


import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_SETBKMODE: TRANSPARENT or OPAQUE.
 */
public final class Record258 extends Record {

	private int mode;

	public Record258() {
		super(258);
	}

	@Override
	public void play(RenderContext canvas) {
		canvas.setBkMode(mode);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		mode = input.readWord();
	}
}
