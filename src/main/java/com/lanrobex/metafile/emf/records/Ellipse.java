package com.lanrobex.metafile.emf.records;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * Specifies the bounding rectangle for a ellipse. The interior of the ellipse is then filled by using the current
 * brush and the ellipse is outlined by using the current pen.
 */
public class Ellipse extends Record {

	/**
	 * Bounding rectangle of the ellipse.
	 */
	protected Rect bounds;

	public Ellipse(int type) {
		super(type);
	}

	public Ellipse() {
		super(42);
	}

	/**
	 * Builds a type 42 record directly from a rectangle, without reading a stream.
	 */
	public Ellipse(Rect bounds) {
		this();
		this.bounds = bounds;
	}

	/**
	 * The ellipse sits inside the bounds converted to floats. The outline is stroked before the
	 * interior is filled, the same order Chord uses.
	 */
	@Override
	public final void play(RenderContext canvas) {
		Path path = new Path();
		path.addOval(new RectF(bounds), Path.Direction.CW);
		canvas.strokePath(path);
		canvas.fillPath(path);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {

		bounds = input.readRect();
	}
}
