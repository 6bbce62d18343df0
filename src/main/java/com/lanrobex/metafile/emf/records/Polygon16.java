package com.lanrobex.metafile.emf.records;

import android.graphics.Point;

import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.wmf.records.Record804;

import java.io.IOException;

/**
 * EMR_POLYGON16: the bounds, the number of points, then the points of 16 bits, played as META_POLYGON.
 */
public final class Polygon16 extends Record804 {

	/**
	 * Record type 86 identifies EMR_POLYGON16.
	 */
	public Polygon16() {
		super(86);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		input.readRect(); // bounds, not used
		// The point count is read as a DWord and sizes the array that the loop then fills.
		points = new Point[input.readDWord()];
		for (int i = 0; i < points.length; i++)
			points[i] = input.readPointS();
	}
}
