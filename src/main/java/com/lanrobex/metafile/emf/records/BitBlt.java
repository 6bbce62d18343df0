package com.lanrobex.metafile.emf.records;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import com.lanrobex.image.BitmapDecoder;
import com.lanrobex.metafile.bitmap.BitmapReader;
import com.lanrobex.metafile.bitmap.BitmapRenderer;
import com.lanrobex.metafile.emf.Record;
import com.lanrobex.metafile.emf.constants.RasterOp;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * The EMR_BITBLT record specifies the bit-block transfer of the color data corresponding to a rectangle 
 * of pixels from the specified source device context into a destination device context.
 */
public final class BitBlt extends Record {
	/**
	 * The x-coordinate, in logical units, of the upper-left corner of the destination rectangle.
	 */
	private int x;
	/**
	 * The y-coordinate, in logical units, of the upper-left corner of the destination rectangle.
	 */
	private int y;
	/**
	 * Width (in logical units) of the destination rectangle and source bitmap.
	 */
	private int width;
	/**
	 * Height (in logical units) of the destination rectangle and source bitmap.
	 */
	private int height;
	/**
	 * Specifies the raster operation code. These codes define how
	 * the color data for the source rectangle (pattern) is to be
	 * combined with the color data for the destination rectangle to
	 * achieve the final color.
	 */
	private RasterOp rop;
	/**
	 * The x-coordinate, in logical units, of the origin of the rectangle that is used as the source bitmap.
	 */
	private int xSrc;
	/**
	 * The y-coordinate, in logical units, of the origin of the
	 * rectangle in the source representing of the bitmap.
	 */
	private int ySrc;
	/**
	 * Transformation matrix applied to the source bitmap.
	 */
	private Matrix matrix;
	/**
	 * Background value of the source bitmap.
	 */
	protected int bkMode;
	/**
	 * Either DIB_PAL_COLORS or DIB_RGB_COLORS as specified in [MS-WMF] section 2.1.1.4.
	 */
	protected int colorUsage;
	
	/**
	 * This record owns the bitmap. Play recycles it in every case, whether or not drawing
	 * succeeded.
	 */
	private Bitmap bitmap;
	private int bitmapSize;
	private int bitmapSrcSize;
	
	public BitBlt() {
		super(76);
	}
	
	/**
	 * Copies the source rectangle at (xSrc, ySrc) to the destination at (x, y). Both use the same
	 * width and height, so nothing is scaled. Any exception thrown while rendering silently drops
	 * the record.
	 */
	@Override
	public final void play(RenderContext canvas) {
		
		try{
			new BitmapRenderer();
			BitmapRenderer.render(bitmap, canvas.getPaint(), canvas.getCanvas(), canvas.getPaint(), xSrc, ySrc, width, height, x, y, width, height, rop);

		}
		catch(Exception e)
		{	
			return;
		}
		
		finally{
			if(this.bitmap != null)
				bitmap.recycle();
		}
	}

	
	/**
	 * Fields are read in the fixed record order. Moving any read shifts every field that follows
	 * it.
	 */
	@Override
	public final void read(EmfInputStream input, int recordSize) throws IOException {

		input.readRect(); // bounds, not used
		this.x = input.readInt();
		this.y = input.readInt();
		this.width = input.readInt();
		this.height = input.readInt();
		
		this.rop = RasterOp.fromValue(input.readDWord());
		this.xSrc = input.readInt();
		this.ySrc = input.readInt();
		
		this.matrix = input.readMatrix();
		
		this.bkMode = input.readColorRef();
		this.colorUsage = input.readDWord();
		
		// These are the offsets and sizes of the bitmap header and of the bits. readDib takes them
		// with 100 as its last argument, where StretchDibits passes 80.
		int bitmapOffset = input.readDWord();
		this.bitmapSize = input.readDWord();
		int bitmapSrcOffset = input.readDWord();
		this.bitmapSrcSize = input.readDWord();

		// The bitmap is null when decoding yields nothing. Only pattern-only raster operations may
		// go without one.
		this.bitmap = BitmapDecoder.decodeBitmap(BitmapReader.readDib(input, bitmapOffset, bitmapSize, bitmapSrcOffset, bitmapSrcSize, 100));
		
		// pattern-only operations carry no bitmap
		if(this.bitmap == null && this.rop != RasterOp.PATINVERT && this.rop != RasterOp.PATCOPY && this.rop != RasterOp.D)
		 Log.e("IMAGE", "IMAGE IS NULL! rop3: " + rop.name());
	}

	/**
	 * The printed length is the header size plus the bits size. For example, sizes of 40 and 1024
	 * print 1064.
	 */
	@Override
	public final String toString() {
		return super.toString() + String.format("\nbitmap len: %1$d, x: %2$d, y: %3$d, width: %4$d, height: %5$d, xSrc: %6$d, ySrc: %7$d, rop: %8$s, matrix: %9$s", bitmapSize + bitmapSrcSize, x, y, width, height, xSrc, ySrc, rop, matrix.toShortString());
	}

}
