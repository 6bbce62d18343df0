package com.lanrobex.metafile.emf.records;

import android.graphics.Path;
import android.graphics.Rect;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * This record specifies that the current path MUST be rendered by using the current pen.
 */
public final class StrokePath extends Record {

	/**
	 * Bounds of the area containing the path.
	 */
	private Rect bounds;

	public StrokePath() {
		super(64);
	}

	public StrokePath(Rect bounds) {
		this();
		this.bounds = bounds;
	}

	@Override
	public final void play(RenderContext canvas) {
	
		// No null check is made here, so strokePath receives null when no buffer is open. The
		// buffer is cleared afterwards, so the path is stroked once.
		canvas.strokePath(canvas.getPathBuffer(), true);
		canvas.setPathBuffer((Path) null);
	}

	@Override
	public final void read(EmfInputStream input, int recordSize) throws IOException {
		bounds = input.readRect();
	}

}
