/*
 * Reads a matrix through the base class, then a mode, and on playback combines the matrix with
 * either the canvas matrix or the render context's path transform. Left multiply targets the path
 * transform while a path is active. Right multiply and identity target it whenever a path buffer
 * exists. Set is delegated to setWorldTransform.
 */
package com.lanrobex.metafile.emf.records;

import android.graphics.Matrix;
import android.util.Log;

import com.lanrobex.metafile.emf.constants.GraphicsMode;
import com.lanrobex.metafile.emf.records.base.TransformRecord;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * Sets the world transform in the playback device context.
 */
public final class ModifyWorldTransform extends TransformRecord {
	
	private GraphicsMode mode;

	public ModifyWorldTransform() {
		super(36);
	}

	@Override
	public final void play(RenderContext canvas) {
		
		if (mode == null) {
			Log.w("ModifyWorldTransform", "unknown!!2");
			return;
		}

		switch (mode) {
		case MWT_LEFTMULTIPLY:
			if (canvas.isPathActive() && canvas.getTransform() != null)
				canvas.getTransform().preConcat(matrix);
			else
				canvas.getCanvas().concat(matrix);
			break;

		case MWT_RIGHTMULTIPLY:
			if(canvas.getPathBuffer() == null)
			{
				// getMatrix hands back a copy, so the product only takes effect once it is written
				// back with setMatrix.
				Matrix m =   canvas.getCanvas().getMatrix();
				boolean post = m.postConcat(matrix);
				canvas.getCanvas().setMatrix(m);
				
				if(!post)
					Log.w("RENDER", "could not post concat on " + this.getClass().getSimpleName());
			}
			else
			{
				canvas.getTransform().postConcat(matrix);
			}
			break;

		case MWT_SET:
			setWorldTransform(canvas);
			break;
		case MWT_IDENTITY:
			// Outside a path, identity is restored through updateMapping rather than a bare
			// identity matrix.
			if(canvas.getPathBuffer() == null)
				canvas.updateMapping();
			
			else
			canvas.setTransform(new Matrix());
			break;
		default:
			Log.w("ModifyWorldTransform", "unknown!!2");
			break;
		}
		
	}

	@Override
	public final void read(EmfInputStream input, int recordSize) throws IOException {
		super.read(input, recordSize);
		this.mode = GraphicsMode.fromValue(input.readDWord());
	}
	
	@Override
	public final String toString() {
		return super.toString() + "|" + matrix.toShortString() + " mode: " + mode.name();
	}

}
