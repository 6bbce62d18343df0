package com.lanrobex.metafile.wmf.records;

import com.lanrobex.metafile.emf.records.Chord;
import com.lanrobex.metafile.io.EmfInputStream;

import java.io.IOException;

/**
 * META_CHORD: the end and start radials (y, x) then the bounds (bottom, right, top, left).
 */
public final class Record2096 extends Chord {

	public Record2096() {
		super((byte) 0);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		readWmf(input);
	}
}
