/*
 * Reads a pattern brush whose own data carries its object table index, and on playback stores it
 * at that index through the render context's putObject.
 */
package com.lanrobex.metafile.emf.records;

import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.emf.objects.LogBrush;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * Creates a pattern brush from a Device-Independent Bitmap (DIB).
 */
public final class CreateDibPatternBrush extends Record {
	

	private LogBrush brush;

	public CreateDibPatternBrush() {
		super(94);
	}

	@Override
	public final void play(RenderContext canvas) {
		
		// The index comes from the brush itself, so read must run before play.
		canvas.putObject(brush.getIndex(), brush);

	}

	@Override
	public final void read(EmfInputStream input, int recordSize) throws IOException {
		
		brush = new LogBrush();
		brush.read(input);

	}
	
	@Override
	public final String toString() {
		return super.toString() + " " + brush.toString();
	}

}
