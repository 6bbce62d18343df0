package com.lanrobex.metafile.emf.records;

import com.lanrobex.image.BitmapDecoder;
import com.lanrobex.metafile.bitmap.BitmapReader;
import com.lanrobex.metafile.emf.constants.BkMode;
import com.lanrobex.metafile.emf.constants.RasterOp;
import com.lanrobex.metafile.io.EmfInputStream;

import java.io.IOException;

/**
 * EMR_ALPHABLEND: the bounds, the destination rectangle, the blend function, the source origin, transform, colour and
 * usage, the offsets and sizes of the DIB's header and bits, then the source size. The DIB is drawn over the
 * destination with its alpha, as StretchDibits draws SRCCOPY.
 */
public final class AlphaBlend extends StretchDibits {

	public AlphaBlend() {
		super(114);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		input.readRect(); // bounds, not used
		x = input.readInt();
		y = input.readInt();
		width = input.readInt();
		height = input.readInt();
		input.readDWord(); // blend function
		rop = RasterOp.SRCCOPY;
		xSrc = input.readInt();
		ySrc = input.readInt();
		input.readMatrix(); // source transform, not used
		input.readColorRef(); // source background colour, not used
		usage = BkMode.fromValue(input.readDWord());
		int bmiOffset = input.readDWord();
		int bmiSize = input.readDWord();
		int bmOffset = input.readDWord();
		int bmSize = input.readDWord();
		widthSrc = input.readInt();
		heightSrc = input.readInt();
		bitmap = BitmapDecoder.decodeBitmap(BitmapReader.readDib(input, bmiOffset, bmiSize, bmOffset, bmSize, 108));
	}
}
