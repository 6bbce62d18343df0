package com.lanrobex.metafile.emf.records;

import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.wmf.records.Record525;

import java.io.IOException;

/**
 * EMR_SETVIEWPORTORGEX: the origin of the viewport, x then y, played as META_SETVIEWPORTORG.
 */
public final class SetViewportOrgEx extends Record525 {

	public SetViewportOrgEx() {
		super(12);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		origin = input.readPoint();
	}
}
