package com.lanrobex.metafile.emf.objects;

import android.graphics.Bitmap;

import com.lanrobex.image.BitmapDecoder;
import com.lanrobex.metafile.bitmap.BitmapReader;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;
import com.lanrobex.metafile.render.RenderObject;

import java.io.IOException;

/**
 * A pattern brush made of a DIB; selected, it becomes the fill pattern.
 */
public final class LogBrush implements RenderObject {

	private int index;
	private Bitmap bitmap;

	public LogBrush() {
	}

	public LogBrush(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * Reads an EMR_CREATEDIBPATTERNBRUSHPT record after its type and size.
	 */
	public void read(EmfInputStream input) throws IOException {
		index = input.readDWord();
		input.readDWord(); // usage
		int bmiOffset = input.readDWord();
		int bmiSize = input.readDWord();
		int bitsOffset = input.readDWord();
		int bitsSize = input.readDWord();
		bitmap = BitmapDecoder.decodeBitmap(BitmapReader.readDib(input, bmiOffset, bmiSize, bitsOffset, bitsSize, 32));
	}

	public int getIndex() {
		return index;
	}

	@Override
	public void select(RenderContext canvas) {
		canvas.setPattern(bitmap);
	}
}
