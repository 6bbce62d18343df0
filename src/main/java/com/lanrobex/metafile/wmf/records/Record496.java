/*
 * Keeps DeleteObject's playback and changes only the reading: the table index is read as one word
 * into the inherited index field.
 */
package com.lanrobex.metafile.wmf.records;

import com.lanrobex.metafile.emf.records.DeleteObject;
import com.lanrobex.metafile.io.EmfInputStream;

import java.io.IOException;

/**
 * META_DELETEOBJECT: frees the index of the object table.
 */
public final class Record496 extends DeleteObject {

	public Record496() {
		super(496);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		index = input.readWord();
	}
}
