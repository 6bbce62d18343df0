/*
 * Switches the context's map mode and then recomputes the mapping right away. Codes outside 1 to 8
 * come back from MapMode.fromValue as null and are passed on unchecked.
 */
package com.lanrobex.metafile.wmf.records;

import com.lanrobex.metafile.wmf.constants.MapMode;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_SETMAPMODE: the mapping of logical units.
 */
public final class Record259 extends Record {

	private MapMode mode;

	public Record259() {
		super(259);
	}

	@Override
	public void play(RenderContext canvas) {
		canvas.setMapMode(mode);
		canvas.updateMapping();
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		mode = MapMode.fromValue(input.readWord());
	}
}
