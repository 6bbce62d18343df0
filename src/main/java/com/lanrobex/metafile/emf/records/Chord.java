package com.lanrobex.metafile.emf.records;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;

import com.lanrobex.metafile.emf.records.base.BoundsRecord;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * The EMR_CHORD record draws a chord, that is, a closed figure bounded by the
 * intersection of an ellipse and a line segment.
 */
public class Chord extends BoundsRecord {

	/**
	 * The byte argument only selects this constructor. It gives subclasses record type 2096
	 * instead of 46.
	 */
	protected Chord(byte x) {
		super(2096, null, null, null);
	}

	public Chord() {
		super(46, null, null, null);
	}

	public Chord(RectF bounds, Point radial1, Point radial2) {
		super(46, bounds, radial1, radial2);
	}

	/**
	 * Closing the arc joins its two ends with a straight line, which forms the chord. The outline
	 * is stroked before the interior is filled.
	 */
	@Override
	public final void play(RenderContext canvas) {
		float[] startAngles = computeAngles(canvas);
		Path path = new Path();
		path.addArc(bounds, startAngles[0], startAngles[1]);
		path.close();
		canvas.strokePath(path);
		canvas.fillPath(path);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {

		setArc(new RectF(input.readRect()), input.readPoint(), input.readPoint());
	}
}
