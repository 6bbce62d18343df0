package com.lanrobex.metafile.wmf.records;

import com.lanrobex.image.BitmapDecoder;
import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.emf.objects.LogBrush;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_DIBCREATEPATTERNBRUSH: the brush style, the color usage, then a DIB that becomes the pattern.
 */
public final class Record322 extends Record {

	private LogBrush brush;

	public Record322() {
		super(322);
	}

	@Override
	public void play(RenderContext canvas) {
		canvas.saveObject(brush);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		input.readWord(); // style
		input.readWord(); // color usage
		byte[] dib = new byte[recordSize - 4];
		input.readBytes(dib);
		brush = new LogBrush(BitmapDecoder.decodeBitmap(dib));
	}
}
