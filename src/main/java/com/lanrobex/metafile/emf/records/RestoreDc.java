/*
 * Reads one rectangle from the record data and, when played, cuts that rectangle out of the
 * canvas's current clip with a difference operation.
 */
package com.lanrobex.metafile.emf.records;

import android.graphics.Rect;
import android.graphics.Region;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * Record type 29: the rectangle is taken out of the clip.
 */
public final class RestoreDc extends Record {

	private Rect rect;

	public RestoreDc() {
		super(29);
	}

	@Override
	public final void play(RenderContext canvas) {
		canvas.getCanvas().clipRect(rect, Region.Op.DIFFERENCE);
	}

	@Override
	public final void read(EmfInputStream input, int recordSize) throws IOException {

		// The rectangle is set only here, so read must run before play.
		rect = input.readRect();
	}
}
