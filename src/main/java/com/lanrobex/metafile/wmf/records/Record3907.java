/*
 * Decodes a device-independent bitmap from the record body and draws a source rectangle of it onto
 * a destination rectangle through BitmapRenderer, using the record's raster operation. read must
 * run before play, because play uses the decoded bitmap and the eight coordinates.
 */
package com.lanrobex.metafile.wmf.records;

import android.graphics.Bitmap;

import com.lanrobex.image.BitmapDecoder;
import com.lanrobex.metafile.bitmap.BitmapRenderer;
import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.emf.constants.RasterOp;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_STRETCHDIB: the raster operation, the color usage, the source and destination rectangles (each height,
 * width, y, x), then a DIB drawn from the source onto the destination.
 */
public final class Record3907 extends Record {

	private RasterOp rop;
	private int xSrc;
	private int ySrc;
	private int widthSrc;
	private int heightSrc;
	private int x;
	private int y;
	private int width;
	private int height;
	private Bitmap bitmap;

	public Record3907() {
		super(3907);
	}

	@Override
	public void play(RenderContext canvas) {
		BitmapRenderer.render(bitmap, canvas.getPaint(), canvas.getCanvas(), canvas.getPaint(), xSrc, ySrc, widthSrc,
				heightSrc, x, y, width, height, rop);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		// The color usage word after this is read only to step past it.
		rop = RasterOp.fromValue(input.readDWord());
		input.readWord(); // color usage
		heightSrc = input.readSignedWord();
		widthSrc = input.readSignedWord();
		ySrc = input.readSignedWord();
		xSrc = input.readSignedWord();
		height = input.readSignedWord();
		width = input.readSignedWord();
		y = input.readSignedWord();
		x = input.readSignedWord();
		// The fixed fields take 22 bytes: 4 for the operation, 2 for color usage and 16 for eight
		// words. A 1022-byte body therefore leaves a 1000-byte DIB, while a body under 22 bytes
		// gives a negative length and NegativeArraySizeException.
		byte[] dib = new byte[recordSize - 22];
		input.readBytes(dib);
		bitmap = BitmapDecoder.decodeBitmap(dib);
	}
}
