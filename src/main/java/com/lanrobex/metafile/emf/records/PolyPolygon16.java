package com.lanrobex.metafile.emf.records;

import android.graphics.Point;

import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.wmf.records.Record1336;

import java.io.IOException;

/**
 * EMR_POLYPOLYGON16: the bounds, the number of polygons, the number of all points, the number of points of each
 * polygon, then the points of 16 bits; played as META_POLYPOLYGON.
 */
public final class PolyPolygon16 extends Record1336 {

	public PolyPolygon16() {
		super(91);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		input.readRect(); // bounds, not used
		polygons = new Point[input.readDWord()][];
		input.readDWord(); // the number of all points
		for (int i = 0; i < polygons.length; i++)
			polygons[i] = new Point[input.readDWord()];
		for (Point[] points : polygons) {
			for (int i = 0; i < points.length; i++)
				points[i] = input.readPointS();
		}
	}
}
