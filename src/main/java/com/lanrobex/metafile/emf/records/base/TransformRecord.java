package com.lanrobex.metafile.emf.records.base;

import android.graphics.Matrix;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * A record that carries an XForm world transform.
 */
public abstract class TransformRecord extends Record {

	protected Matrix matrix;

	public TransformRecord(int type) {
		super(type);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		matrix = input.readMatrix();
	}

	/**
	 * Makes the matrix the world transform: the page mapping followed by the matrix.
	 */
	protected final void setWorldTransform(RenderContext canvas) {
		canvas.updateMapping();
		canvas.getCanvas().concat(matrix);
	}
}
