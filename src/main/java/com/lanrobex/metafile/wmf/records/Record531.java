package com.lanrobex.metafile.wmf.records;

import com.lanrobex.metafile.emf.records.LineTo;
import com.lanrobex.metafile.io.EmfInputStream;

import java.io.IOException;

/**
 * META LINETO: draws a line to the point, y then x.
 */
public final class Record531 extends LineTo {

	public Record531() {
		super(531);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		point = input.readWmfPoint();
	}
}
