package com.lanrobex.metafile.wmf.records;

import android.graphics.Point;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_SETVIEWPORTORG: the origin of the viewport, y then x.
 */
public final class Record525 extends Record {

	private Point origin;

	public Record525() {
		super(525);
	}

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
