package com.lanrobex.metafile.emf.records;

import android.graphics.Rect;

import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.wmf.records.Record524;

import java.io.IOException;

/**
 * EMR_SETWINDOWEXTEX: the extent of the window, x then y, played as META_SETWINDOWEXT.
 */
public final class SetWindowExtEx extends Record524 {

	public SetWindowExtEx() {
		super(9);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		int width = input.readInt();
		extent = new Rect(0, 0, width, input.readInt());
	}
}
