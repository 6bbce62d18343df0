/*
 * Implements Marker and reads nothing, and its empty play leaves the render context unchanged.
 */
package com.lanrobex.metafile.wmf.records;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.Marker;
import com.lanrobex.metafile.render.RenderContext;

/**
 * META_EOF: the end of the records.
 */
public final class Record0 extends Record implements Marker {

	public Record0() {
		super(0);
	}

	@Override
	public void play(RenderContext canvas) {
	}

	@Override
	public void read(EmfInputStream input, int recordSize) {
	}
}
