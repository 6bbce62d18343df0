package com.lanrobex.metafile.wmf.records;

import android.graphics.Path;
import android.graphics.Point;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_POLYPOLYGON: the number of polygons, the number of points of each, then the points; the polygons are
 * filled together with the brush and outlined with the pen.
 */
public class Record1336 extends Record {

	protected Point[][] polygons;

	public Record1336() {
		super(1336);
	}

	protected Record1336(int type) {
		super(type);
	}

	@Override
	public void play(RenderContext canvas) {
		Path path = new Path();
		path.setFillType(canvas.getFillType());
		for (Point[] points : polygons) {
			if (points.length == 0)
				continue;
			path.moveTo(points[0].x, points[0].y);
			for (int i = 1; i < points.length; i++)
				path.lineTo(points[i].x, points[i].y);
			path.close();
		}
		canvas.fillPath(path);
		canvas.strokePath(path);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		polygons = new Point[input.readWord()][];
		for (int i = 0; i < polygons.length; i++)
			polygons[i] = new Point[input.readWord()];
		for (Point[] points : polygons) {
			for (int i = 0; i < points.length; i++)
				points[i] = input.readPoint();
		}
	}
}
