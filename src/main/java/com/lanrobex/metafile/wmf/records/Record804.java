/*
 * Reads a polygon's vertices and, when played, builds a closed Path from them, fills it with the
 * context's fill rule and then strokes it. Subclasses can reuse the drawing under another record
 * type through the protected constructor.
 */
package com.lanrobex.metafile.wmf.records;

import android.graphics.Path;
import android.graphics.Point;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_POLYGON: the number of points, then the points; closed, filled with the brush and outlined with the pen.
 */
public class Record804 extends Record {

	protected Point[] points;

	public Record804() {
		super(804);
	}

	protected Record804(int type) {
		super(type);
	}

	@Override
	public void play(RenderContext canvas) {
		// A count of zero gives an empty array, and then there is no first point to start the path
		// from.
		if (points.length == 0)
			return;
		Path path = new Path();
		path.moveTo(points[0].x, points[0].y);
		for (int i = 1; i < points.length; i++)
			path.lineTo(points[i].x, points[i].y);
		path.close();
		path.setFillType(canvas.getFillType());
		// Filling comes before stroking so that the outline is drawn over the fill.
		canvas.fillPath(path);
		canvas.strokePath(path);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		// The leading word sets the array size, and exactly that many points follow it.
		points = new Point[input.readWord()];
		for (int i = 0; i < points.length; i++)
			points[i] = input.readPoint();
	}
}
