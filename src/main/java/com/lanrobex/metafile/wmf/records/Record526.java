/*
 * Reads a viewport extent into a Rect at the origin and, when played, gives it to the render
 * context and recomputes the mapping.
 */
package com.lanrobex.metafile.wmf.records;

import android.graphics.Rect;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_SETVIEWPORTEXT: the extent of the viewport, height then width.
 */
public class Record526 extends Record {

	protected Rect extent;

	public Record526() {
		super(526);
	}

	protected Record526(int type) {
		super(type);
	}

	@Override
	public void play(RenderContext canvas) {
		canvas.setViewportExt(extent);
		canvas.updateMapping();
	}

	/**
	 * The height comes first in the record, so it is held until the width is read; for example 600
	 * then 800 gives Rect(0, 0, 800, 600). Signed reads keep negative extents.
	 */
	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		int height = input.readSignedWord();
		extent = new Rect(0, 0, input.readSignedWord(), height);
	}
}
