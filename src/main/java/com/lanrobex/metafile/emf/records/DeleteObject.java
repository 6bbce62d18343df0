package com.lanrobex.metafile.emf.records;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * Deletes a graphics object in the EMF Object Table.
 */
public class DeleteObject extends Record {

	/**
	 * index in the EMF Object Table that MUST be deleted.
	 */
	protected int index;

	/**
	 * Lets subclasses read the same layout under a different record type.
	 */
	public DeleteObject(int type) {
		super(type);
	}

	public DeleteObject() {
		super(40);
	}

	@Override
	public final void play(RenderContext canvas) {
		// Deleting means storing null in the slot, so a later create record can reuse the index.
		canvas.putObject(index, null);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		index = input.readDWord();
	}
	
	@Override
	public String toString() {
		return super.toString() + " index: " + index;
	}

}
