package com.lanrobex.metafile.wmf.records;

import com.lanrobex.metafile.emf.records.Ellipse;
import com.lanrobex.metafile.io.EmfInputStream;

import java.io.IOException;

/**
 * META_ELLIPSE: the bounding rectangle as bottom, right, top, left.
 */
public final class Record1048 extends Ellipse {

	public Record1048() {
		super(1048);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		bounds = input.readWmfRect();
	}
}
