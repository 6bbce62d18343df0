package com.lanrobex.metafile.emf.records;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * Record type 29: the rectangle is read but not used, and the render context is restored.
 */
public final class RestoreDc extends Record {

	public RestoreDc() {
		super(29);
	}

	/**
	 * Playback only resets the clip, the same call BeginPath makes. The rectangle from read is not
	 * kept.
	 */
	@Override
	public final void play(RenderContext canvas) {
		canvas.resetClip();
	}

	@Override
	public final void read(EmfInputStream input, int recordSize) throws IOException {

		input.readRect(); // unused
	}
}
