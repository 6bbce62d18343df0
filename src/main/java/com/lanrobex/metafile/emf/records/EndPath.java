package com.lanrobex.metafile.emf.records;

import android.graphics.Path;
import android.util.Log;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

/**
 * Closes a path bracket and selects the path defined by the bracket into the device context.
 */
public final class EndPath extends Record {

	public EndPath() {
		super(60);
	}

	@Override
	public final void play(RenderContext canvas) {
		// The bracket is marked closed even when there is no buffer, so later drawing records draw
		// directly again.
		canvas.setPathActive(false);

		if(canvas.getPathBuffer() == null)
		{
			Log.e("MFWARN", "path is null");
			return;
		}

		// A figure that is still pending, because no CloseFigure closed it, is appended so that it
		// is not lost.
		if(canvas.getPathBuffer() != null && canvas.getCurrentPath() != null )
		{
			canvas.appendPath(canvas.getCurrentPath());
			canvas.setCurrentPath((Path) null);
		}
	}

	@Override
	public final void read(EmfInputStream input, int recordSize) {
	}

}
