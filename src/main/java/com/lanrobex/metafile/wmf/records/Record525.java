/*
 * Holds a viewport origin read from a WMF record and, when played, makes it the render context's
 * viewport origin. The protected constructor lets a subclass reuse this play step under another
 * record type.
 */
package com.lanrobex.metafile.wmf.records;

import android.graphics.Point;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_SETVIEWPORTORG: the origin of the viewport, y then x.
 */
public class Record525 extends Record {

	protected Point origin;

	public Record525() {
		super(525);
	}

	protected Record525(int type) {
		super(type);
	}

	/**
	 * The origin is set first so that updateMapping recomputes the mapping from the new value.
	 */
	@Override
	public void play(RenderContext canvas) {
		canvas.setViewportOrg(origin);
		canvas.updateMapping();
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		origin = input.readWmfPoint();
	}
}
