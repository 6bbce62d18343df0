package com.lanrobex.metafile.emf;

import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * A metafile record (EMF, or WMF by its function number): read from the stream, then played on a render context.
 */
public abstract class Record {

	protected final int type;

	public Record(int type) {
		this.type = type;
	}

	public abstract void play(RenderContext canvas);

	/**
	 * Reads the record's fields; recordSize is the number of bytes that follow the record's type and size.
	 */
	public abstract void read(EmfInputStream input, int recordSize) throws IOException;

	@Override
	public String toString() {
		return getClass().getSimpleName() + " (" + type + ")";
	}
}
