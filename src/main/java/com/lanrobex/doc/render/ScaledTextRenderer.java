/*
 * Decodes a text record's bytes using the charset stored by setCharset and writes the decoded
 * string back into the record. It then draws the record through CanvasTarget with a scale factor.
 * For clipped records, the measured text width is mapped through the canvas matrix and compared
 * with the mapped clip rectangle, and the scale is lowered when the text would not fit.
 */
package com.lanrobex.doc.render;

import android.graphics.RectF;

import com.lanrobex.metafile.render.CanvasTarget;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.base.RenderConfig;
import com.lanrobex.metafile.wmf.records.text.TextRecord;
import com.lanrobex.metafile.wmf.util.Charset;

import java.io.UnsupportedEncodingException;

public final class ScaledTextRenderer extends CanvasTarget {
	/**
	 * Shared across calls and only ever lowered, so one wide clipped string shrinks every later
	 * draw through this renderer.
	 */
	private float scale = 1.0F;

	private int charset;

	public ScaledTextRenderer(EmfInputStream inputStream,
			RenderConfig renderConfig) {
		super(inputStream, renderConfig);
	}

	@Override
	public final void drawText(TextRecord textRecord) {
		String str = "";
		// With null bytes the record's existing text is drawn. On an unsupported encoding the
		// error is printed and setText is skipped, so the old text stays.
		if (textRecord.getBytes() != null)
			try {
				if (Charset.ANSI_CHARSET.getValue() == charset)
					str = new String(textRecord.getBytes(), "Cp1252");
				else if (Charset.SYMBOL_CHARSET.getValue() == charset) {
					StringBuilder str_builder = new StringBuilder();
					byte[] bytes = textRecord.getBytes();
					for (int i = 0;; ++i) {
						if (i >= bytes.length) {
							str = str_builder.toString();
							break;
						}
						// Masking with 0xFF turns signed bytes into codes 0 to 255, so a byte
						// above 127 is looked up as its unsigned value, not a negative one.
						str_builder.append(SymbolCharMap.lookup(bytes[i] & 0xFF));
					}
				} else if (Charset.RUSSIAN_CHARSET.getValue() == charset)
					str = new String(textRecord.getBytes(), "Cp1251");
				else
					str = new String(textRecord.getBytes(), Charset.codePage(charset));
				textRecord.setText(str);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		if (textRecord.isClipped()) {
			float[] points = { textPaint.measureText(textRecord
					.getText()), 0.0F };
			RectF rect = new RectF(textRecord.getRect());
			getCanvas().getMatrix().mapPoints(points);
			getCanvas().getMatrix().mapRect(rect);
			float f = points[0];
			// Example: text that maps to 200 px inside a 100 px wide rectangle gives 0.8 * 100 /
			// 200 = 0.4. That value replaces scale only if it is lower than the current scale.
			if (f > rect.width()) {
				// shrink somewhat below the exact fit
				float f1 = 0.8F * (rect.width() / f);
				if (f1 < scale) {
			        scale = f1;
				}
			}
		}
		super.drawText(textRecord, this.scale);
	}

	/**
	 * drawText picks its decoder from this value, so it must be set before the text is drawn.
	 */
	public final void setCharset(int charsetValue) {
		charset = charsetValue;
	}
}
