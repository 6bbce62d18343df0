package com.lanrobex.metafile.wmf.records;

import com.lanrobex.metafile.emf.records.MoveTo;
import com.lanrobex.metafile.io.EmfInputStream;

import java.io.IOException;

/**
 * META MOVETO: the current position, y then x.
 */
public final class Record532 extends MoveTo {

	public Record532() {
		super(532);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		point = input.readWmfPoint();
	}
}
