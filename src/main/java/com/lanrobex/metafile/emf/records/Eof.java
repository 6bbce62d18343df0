/*
 * Ends the record stream: reading passes the record size to skipRest to consume the remaining
 * bytes, playback draws nothing, and the class is tagged with the Marker interface.
 */
package com.lanrobex.metafile.emf.records;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.Marker;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

public final class Eof extends Record implements Marker {

	public Eof() {
		super(14);
	}

	@Override
	public final void play(RenderContext canvas) {
	}

	@Override
	public final void read(EmfInputStream input, int recordSize) throws IOException {
		input.skipRest(recordSize);
	}

}
