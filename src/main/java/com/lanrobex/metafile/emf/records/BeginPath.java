package com.lanrobex.metafile.emf.records;

import android.graphics.Matrix;
import android.graphics.Path;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

/**
 * Opens a new path. This record discards any previous path and takes subsequent drawing
 * operations to be part of a new path.
 */
public final class BeginPath extends Record {

	public BeginPath() {
		super(59);
	}

	/**
	 * Starts a path bracket. It sets a new buffer with the current fill type and an identity
	 * transform for the bracket. The current figure starts empty.
	 */
	@Override
	public final void play(RenderContext canvas) {
		Path path = new Path();
		path.setFillType(canvas.getFillType());
		canvas.setPathBuffer(path);
		canvas.setTransform(new Matrix());
		canvas.setPathActive(true);
		canvas.setCurrentPath(new Path());

		canvas.resetClip();
	}

	@Override
	public final void read(EmfInputStream input, int recordSize) {
	}

}
