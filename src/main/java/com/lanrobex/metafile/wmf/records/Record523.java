/*
 * Holds a window origin read from a WMF record and, when played, makes it the render context's
 * window origin. The protected constructor lets a subclass reuse this play step under another
 * record type.
 */
package com.lanrobex.metafile.wmf.records;

import android.graphics.Point;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_SETWINDOWORG: the origin of the window, y then x.
 */
public class Record523 extends Record {

	protected Point origin;

	public Record523() {
		super(523);
	}

	protected Record523(int type) {
		super(type);
	}

	/**
	 * The origin is set first so that updateMapping recomputes the mapping from the new value.
	 */
	@Override
	public void play(RenderContext canvas) {
		canvas.setWindowOrg(origin);
		canvas.updateMapping();
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		origin = input.readWmfPoint();
	}
}
