package com.lanrobex.metafile.emf.records;

import android.graphics.Rect;

import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.wmf.records.Record526;

import java.io.IOException;

/**
 * EMR_SETVIEWPORTEXTEX: the extent of the viewport, x then y, played as META_SETVIEWPORTEXT.
 */
public final class SetViewportExtEx extends Record526 {

	public SetViewportExtEx() {
		super(11);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		int width = input.readInt();
		extent = new Rect(0, 0, width, input.readInt());
	}
}
