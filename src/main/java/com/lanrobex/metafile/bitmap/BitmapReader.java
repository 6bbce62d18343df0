package com.lanrobex.metafile.bitmap;

import com.lanrobex.metafile.io.EmfInputStream;

import java.io.IOException;

/**
 * Reads the DIB that an EMF bitmap record carries at offsets from the record's start.
 */
public final class BitmapReader {

	/**
	 * Returns the bitmap header and bits as one DIB (empty when the record has none); position is the number of
	 * bytes of the record read so far, counting its type and size.
	 */
	public static byte[] readDib(EmfInputStream input, int bmiOffset, int bmiSize, int bitsOffset, int bitsSize,
			int position) throws IOException {
		byte[] dib = new byte[bmiSize + bitsSize];
		if (bmiSize == 0)
			return dib;
		input.skip(bmiOffset - position);
		byte[] bmi = new byte[bmiSize];
		input.readBytes(bmi);
		input.skip(bitsOffset - bmiOffset - bmiSize);
		byte[] bits = new byte[bitsSize];
		input.readBytes(bits);
		System.arraycopy(bmi, 0, dib, 0, bmiSize);
		System.arraycopy(bits, 0, dib, bmiSize, bitsSize);
		return dib;
	}
}
