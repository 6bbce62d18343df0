package com.lanrobex.metafile.emf.records;

import android.graphics.Path;
import android.graphics.Rect;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * This record fills the current path by using the current brush and draws the figure outline by using the current
 * pen.
 */
public final class StrokeAndFillPath extends Record {

	/**
	 * Bounds of the area containing the path.
	 */
	private Rect bounds;

	public StrokeAndFillPath() {
		super(63);
	}

	/**
	 * Builds a type 63 record directly from bounds, without reading a stream.
	 */
	public StrokeAndFillPath(Rect bounds) {
		this();
		this.bounds = bounds;
	}

	@Override
	public final void play(RenderContext canvas) {

		// Fill comes before stroke here, the reverse of Ellipse and Chord, so the pen lands on
		// top. The buffer is cleared afterwards, so the path is drawn once.
		Path path = canvas.getPathBuffer();

		if (path != null) {
			canvas.fillPath(path);
			canvas.strokePath(path);
			canvas.setPathBuffer(null);
		}
	}

	@Override
	public final void read(EmfInputStream input, int recordSize) throws IOException {
		bounds = input.readRect();
	}

}
