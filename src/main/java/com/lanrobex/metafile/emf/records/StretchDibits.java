package com.lanrobex.metafile.emf.records;

import android.graphics.Bitmap;
import android.util.Log;

import com.lanrobex.image.BitmapDecoder;
import com.lanrobex.metafile.bitmap.BitmapReader;
import com.lanrobex.metafile.bitmap.BitmapRenderer;
import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.emf.constants.BkMode;
import com.lanrobex.metafile.emf.constants.RasterOp;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * The EMR_STRETCHDIBITS record specifies the transfer of the color data
 * corresponding to a rectangle of pixels from the specified source rectangle to
 * the specified destination rectangle in a destination coordinate space, and
 * includes a DIB to be transferred.
 */
public class StretchDibits extends Record {
	/**
	 * The x-coordinate, in logical units, of the upper-left corner of the
	 * destination rectangle.
	 */
	protected int x;
	/**
	 * The y-coordinate, in logical units, of the upper-left corner of the
	 * destination rectangle.
	 */
	protected int y;
	/**
	 * Width, in logical units, of the destination rectangle.
	 */
	protected int width;
	/**
	 * Height, in logical units, of the destination rectangle.
	 */
	protected int height;
	/**
	 * The x-coordinate, in logical units, of the origin of the rectangle for
	 * which color data MUST be transferred from the specified DIB.
	 */
	protected int xSrc;
	/**
	 * The y-coordinate, in logical units, of the origin of the rectangle for
	 * which color data MUST be transferred from the specified DIB.
	 */
	protected int ySrc;
	/**
	 * Width (in logical units) of the rectangle from which color data MUST be
	 * transferred from the specified DIB.
	 */
	protected int widthSrc;
	/**
	 * Height (in logical units) of the rectangle from which color data MUST be
	 * transferred from the specified DIB.
	 */
	protected int heightSrc;
	/**
	 * Either DIB_PAL_COLORS or DIB_RGB_COLORS as specified in [MS-WMF] section
	 * 2.1.1.4.
	 */
	protected BkMode usage;
	/**
	 * Specifies the raster operation code. These codes define how the color
	 * data for the source rectangle (pattern) is to be combined with the color
	 * data for the destination rectangle to achieve the final color.
	 */
	protected RasterOp rop;
	/**
	 * Bitmap.
	 */
	protected Bitmap bitmap;

	public StretchDibits() {
		super(81);
	}

	/**
	 * Lets subclasses read the same layout under a different record type.
	 */
	protected StretchDibits(int type) {
		super(type);
	}

	/**
	 * Scales the source rectangle into the destination rectangle. For example, a 100 by 50 source
	 * drawn into 200 by 100 doubles both axes. The bitmap is recycled after drawing, and a null
	 * bitmap is only logged.
	 */
	@Override
	public final void play(RenderContext canvas) {

		if (bitmap == null) {

			Log.e("RENDER", "image is null!!! for stretchDIBits: \n" + this.toString());

		} else {
			new BitmapRenderer();
			BitmapRenderer.render(bitmap, canvas.getPaint(), canvas.getCanvas(), canvas.getPaint(), xSrc, ySrc, widthSrc, heightSrc, x, y, width, height, rop);

			bitmap.recycle();
		}
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		// The destination width and height come last in the layout, after the raster operation,
		// not next to x and y. Moving either read shifts every field after it.
		input.readRect(); // bounds, not used
		x = input.readInt();
		y = input.readInt();
		xSrc = input.readInt();
		ySrc = input.readInt();
		this.widthSrc = input.readInt();
		this.heightSrc = input.readInt();
		// These are the offsets and sizes of the bitmap header and of the bits. readDib takes them
		// with 80, where BitBlt passes 100.
		int bmiOffset = input.readDWord();
		int bmiSize = input.readDWord();
		int bmOffset = input.readDWord();
		int bmSize = input.readDWord();
		usage = BkMode.fromValue(input.readDWord());
		rop = RasterOp.fromValue(input.readDWord());
		this.width = input.readInt();
		this.height = input.readInt();

		// A decode that yields nothing leaves bitmap null, and play then logs the record instead
		// of drawing.
		bitmap = BitmapDecoder.decodeBitmap(BitmapReader.readDib(input, bmiOffset, bmiSize, bmOffset, bmSize, 80));
	}

	@Override
	public String toString() {
		// The %9$S conversion prints the raster operation name in upper case.
		return super.toString()
				+ String.format(
						"\n x: %1$d, y: %2$d, width: %3$d, height: %4$d, \n xSrc: %5$d, ySrc: %6$d, widthSrc: %7$d, heightSrc: %8$d, rop3: %9$S, usage: %10$s",
						x, y, width, height, xSrc, ySrc, widthSrc, heightSrc, rop.name(), usage.name());
	}

}
