/*
 * Holds a pen's style, width and colour, read as a style, the x of the width point, an ignored y
 * and a COLORREF; LogPen fills the same fields from an extended pen. When selected, it builds a
 * fresh stroke paint for the context.
 */
package com.lanrobex.metafile.emf.objects;

import android.graphics.Paint;

import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;
import com.lanrobex.metafile.render.RenderObject;

import java.io.IOException;

/**
 * A LogPen: style, width and color; selected, it becomes the stroke paint.
 */
public class LogObject implements RenderObject {

	private static final int PS_NULL = 5;

	protected int style;
	protected int width;
	protected int color;

	public LogObject() {
	}

	public LogObject(int style, int width, int color) {
		this.style = style;
		this.width = width;
		this.color = color;
	}

	public void read(EmfInputStream input) throws IOException {
		style = input.readDWord();
		width = input.readInt();
		input.readInt(); // y of the width point, not used
		color = input.readColorRef();
	}

	@Override
	public void select(RenderContext canvas) {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		// A width of 0, as the stock pens use, gives Android's one-pixel hairline stroke.
		paint.setStrokeWidth(width);
		// Only the low four bits hold the pen style, so flag bits above them don't hide a null
		// pen, which gets the transparent colour 0.
		paint.setColor((style & 0x0F) == PS_NULL ? 0 : color);
		canvas.setStrokePaint(paint);
	}
}
