/*
 * Closes the figure under construction and moves it into the path buffer, so a later fill or
 * stroke of the buffer includes it.
 */
package com.lanrobex.metafile.emf.records;

import android.graphics.Path;
import android.util.Log;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

/**
 * Closes the current figure and adds it to the current path.
 */
public final class CloseFigure extends Record {

	public CloseFigure() {
		super(61);
	}

	@Override
	public final void play(RenderContext canvas) {

		if(canvas.getPathBuffer() == null || canvas.getCurrentPath() == null)
		{
			Log.w("MFWARN", "path null");
			return;
		}

		canvas.getCurrentPath().close();
		canvas.getPathBuffer().addPath(canvas.getCurrentPath());
		// Clearing the current path stops EndPath from appending the same figure a second time.
		canvas.setCurrentPath((Path) null);
	}

	@Override
	public final void read(EmfInputStream input, int recordSize) {
	}

}
