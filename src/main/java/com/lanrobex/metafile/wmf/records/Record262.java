/*
 * Sets the polygon fill rule twice: once as the raw mode through setPolyFillMode, and once as the
 * Path.FillType that polygon records such as Record1336 read with getFillType.
 */
package com.lanrobex.metafile.wmf.records;

import android.graphics.Path;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_SETPOLYFILLMODE: ALTERNATE (even-odd) or WINDING.
 */
public final class Record262 extends Record {

	private static final int ALTERNATE = 1;

	private int mode;

	public Record262() {
		super(262);
	}

	@Override
	public void play(RenderContext canvas) {
		canvas.setPolyFillMode(mode);
		// Only a value of 1 gives EVEN_ODD; every other value, not only WINDING's code, gives
		// WINDING.
		canvas.setFillType(mode == ALTERNATE ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		mode = input.readWord();
	}
}
