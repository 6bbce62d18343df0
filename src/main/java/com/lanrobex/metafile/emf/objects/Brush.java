/*
 * Holds a brush's style and colour, read as a style, a COLORREF and an ignored hatch value. When
 * selected, it builds a fresh FILL paint and passes it to the context's setPen.
 */
package com.lanrobex.metafile.emf.objects;

import android.graphics.Paint;

import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;
import com.lanrobex.metafile.render.RenderObject;

import java.io.IOException;

/**
 * A LogBrush: style, color and hatch; selected, it becomes the fill paint.
 */
public final class Brush implements RenderObject {

	/**
	 * A null brush is given colour 0, which is transparent in ARGB, so its fills show nothing.
	 */
	private static final int BS_NULL = 1;

	private int style;
	private int color;

	public Brush() {
	}

	public Brush(int style, int color) {
		this.style = style;
		this.color = color;
	}

	public void read(EmfInputStream input) throws IOException {
		style = input.readDWord();
		color = input.readColorRef();
		input.readDWord(); // hatch, not drawn
	}

	@Override
	public void select(RenderContext canvas) {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(style == BS_NULL ? 0 : color);
		canvas.setPen(paint);
	}
}
