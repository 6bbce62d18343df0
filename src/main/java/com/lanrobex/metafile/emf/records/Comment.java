package com.lanrobex.metafile.emf.records;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.emf.constants.RecordType;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * Contains private data or a comment. The data is skipped and not processed.
 */
public final class Comment extends Record {
	
	public Comment() {
		super(RecordType.EMR_COMMENT.getValue());
	}

	/**
	 * Play does nothing, so comment records never affect drawing.
	 */
	@Override
	public final void play(RenderContext canvas) {
	}

	@Override
	public final void read(EmfInputStream input, int recordSize) throws IOException {

		// The payload is skipped without being parsed.
		input.skip(recordSize);
	}
}
