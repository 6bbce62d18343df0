/*
 * When played, subtracts a rectangle read by readWmfRect from the canvas clip. read must come
 * first, because play uses rect directly.
 */
package com.lanrobex.metafile.wmf.records;

import android.graphics.Rect;
import android.graphics.Region;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_EXCLUDECLIPRECT: takes the rectangle (bottom, right, top, left) out of the clip.
 */
public final class Record1045 extends Record {

	private Rect rect;

	public Record1045() {
		super(1045);
	}

	@Override
	public void play(RenderContext canvas) {
		// DIFFERENCE keeps only the part of the current clip that lies outside rect, in the
		// canvas's current coordinates.
		canvas.getCanvas().clipRect(rect, Region.Op.DIFFERENCE);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		rect = input.readWmfRect();
	}
}
