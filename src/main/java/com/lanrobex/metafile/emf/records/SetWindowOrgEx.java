package com.lanrobex.metafile.emf.records;

import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.wmf.records.Record523;

import java.io.IOException;

/**
 * EMR_SETWINDOWORGEX: the origin of the window, x then y, played as META_SETWINDOWORG.
 */
public final class SetWindowOrgEx extends Record523 {

	public SetWindowOrgEx() {
		super(10);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		origin = input.readPoint();
	}
}
