package com.lanrobex.metafile.wmf.records;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;
import com.lanrobex.metafile.render.Unsupported;

/**
 * A record that is not drawn; the reader skips its fields.
 */
public class UnknownRecord extends Record implements Unsupported {

	public UnknownRecord(int type) {
		super(type);
	}

	@Override
	public void play(RenderContext canvas) {
	}

	@Override
	public void read(EmfInputStream input, int recordSize) {
	}
}
