/*
 * Reads the box as one rectangle of left, top, right and bottom, and keeps it as a RectF in the
 * inherited rect field.
 */
package com.lanrobex.metafile.emf.records;

import android.graphics.RectF;

import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.wmf.records.Record1051;

import java.io.IOException;

/**
 * EMR_RECTANGLE: left, top, right, bottom, played as META_RECTANGLE.
 */
public final class Rectangle extends Record1051 {

	public Rectangle() {
		super(43);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		rect = new RectF(input.readRect());
	}
}
