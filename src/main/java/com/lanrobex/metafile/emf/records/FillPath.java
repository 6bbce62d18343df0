package com.lanrobex.metafile.emf.records;

import android.graphics.Path;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * Fills the current path's interior by using the current brush and polygon fill mode.
 */
public final class FillPath extends Record {

	public FillPath() {
		super(62);
	}
	
	@Override
	public final void play(RenderContext canvas) {
		// Nothing is drawn when there is no buffer. The fill type is set again so that a mode
		// change made inside the bracket applies. The buffer is cleared, so the path is filled
		// only once.
		Path p = canvas.getPathBuffer();
		if (p != null) {

			p.setFillType(canvas.getFillType());
			canvas.fillPath(p, true);
			canvas.setPathBuffer((Path) null);
		}
	}


	@Override
	public final void read(EmfInputStream input, int recordSize) throws IOException {

		input.readRect(); // bounds, not used
	}
}
