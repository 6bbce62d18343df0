/*
 * Stores the alignment word as read. It passes the word whole to setTextAlign without splitting it
 * into flags, so setTextAlign has to interpret combined bits.
 */
package com.lanrobex.metafile.wmf.records;


import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_SETTEXTALIGN: the TextAlignmentMode flags.
 */
public final class Record302 extends Record {

	private int align;

	public Record302() {
		super(302);
	}

	@Override
	public void play(RenderContext canvas) {
		canvas.setTextAlign(align);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		align = input.readWord();
	}
}
