/*
 * Records a text color: readColorRef converts the stream's value and play hands the int to
 * setTextColor. WmfReader also uses this class for EMF type 24.
 */
package com.lanrobex.metafile.wmf.records;


import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_SETTEXTCOLOR.
 */
public final class Record521 extends Record {

	private int color;

	public Record521() {
		super(521);
	}

	@Override
	public void play(RenderContext canvas) {
		canvas.setTextColor(color);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		color = input.readColorRef();
	}
}
