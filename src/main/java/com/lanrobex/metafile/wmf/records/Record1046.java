/*
 * Keeps IntersectClipRect's playback and changes only the reading: rect comes from readWmfRect,
 * replacing the inherited read.
 */
package com.lanrobex.metafile.wmf.records;

import com.lanrobex.metafile.emf.records.IntersectClipRect;
import com.lanrobex.metafile.io.EmfInputStream;

import java.io.IOException;

/**
 * META_INTERSECTCLIPRECT: bottom, right, top, left.
 */
public final class Record1046 extends IntersectClipRect {

	public Record1046() {
		super((byte) 0);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		rect = input.readWmfRect();
	}
}
