/*
 * Picks one of three paths by raster op. D leaves the destination untouched. Pattern-only ops fill
 * the destination rectangle with a copy of the brush paint. Every other op scales the bitmap's
 * source rectangle into the destination rectangle.
 */
package com.lanrobex.metafile.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.lanrobex.metafile.emf.constants.RasterOp;

/**
 * Draws a bit-block transfer: the source rectangle of the bitmap, or the brush, onto the destination rectangle.
 */
public final class BitmapRenderer {

	public static void render(Bitmap bitmap, Paint paint, Canvas canvas, Paint brushPaint, int xSrc, int ySrc,
			int widthSrc, int heightSrc, int x, int y, int width, int height, RasterOp rop) {
		Rect dst = new Rect(x, y, x + width, y + height);
		if (rop == RasterOp.D)
			return;
		if (rop == RasterOp.PATCOPY || rop == RasterOp.PATINVERT || rop == RasterOp.BLACKNESS
				|| rop == RasterOp.WHITENESS) {
			Paint fill = new Paint(brushPaint);
			fill.setStyle(Paint.Style.FILL);
			if (rop == RasterOp.BLACKNESS)
				fill.setColor(0xFF000000);
			else if (rop == RasterOp.WHITENESS)
				fill.setColor(0xFFFFFFFF);
			else if (rop == RasterOp.PATINVERT)
				fill.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
			canvas.drawRect(dst, fill);
			return;
		}
		// Ops that use the source draw nothing when there is no bitmap.
		if (bitmap == null)
			return;
		Paint bitmapPaint = new Paint(paint);
		bitmapPaint.setAlpha(255);
		bitmapPaint.setFilterBitmap(true);
		// SRCAND multiplies the source into the destination. Any other op, a null one included,
		// draws with SRC_OVER at full alpha.
		bitmapPaint.setXfermode(new PorterDuffXfermode(rop == RasterOp.SRCAND ? PorterDuff.Mode.MULTIPLY
				: PorterDuff.Mode.SRC_OVER));
		canvas.drawBitmap(bitmap, new Rect(xSrc, ySrc, xSrc + widthSrc, ySrc + heightSrc), dst, bitmapPaint);
	}
}
