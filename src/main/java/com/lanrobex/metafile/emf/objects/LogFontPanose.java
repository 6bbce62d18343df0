/*
 * Keeps the LogFont fields that drawing needs, either passed in or read from a record. When
 * selected, it turns them into a TextPaint and two text angles on the context. Reading consumes 92
 * bytes whether or not the face name is terminated, and recordSize is not consulted.
 */
package com.lanrobex.metafile.emf.objects;

import android.graphics.Typeface;
import android.text.TextPaint;

import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;
import com.lanrobex.metafile.render.RenderObject;

import java.io.IOException;

/**
 * A logical font; selected, it becomes the text paint and the text angles.
 */
public final class LogFontPanose implements RenderObject {

	private int height;
	private int escapement;
	private int orientation;
	private int weight;
	private boolean italic;
	private boolean underline;
	private boolean strikeOut;
	private int charset;
	private String faceName;

	public LogFontPanose(int height, int escapement, int orientation, int weight, boolean italic,
			boolean underline, boolean strikeOut, int charset, String faceName) {
		this.height = height;
		this.escapement = escapement;
		this.orientation = orientation;
		this.weight = weight;
		this.italic = italic;
		this.underline = underline;
		this.strikeOut = strikeOut;
		this.charset = charset;
		this.faceName = faceName;
	}

	/**
	 * Reads the LogFont at the start of an EMF LogFontPanose; the rest of the record is skipped by the reader.
	 */
	public LogFontPanose(EmfInputStream input, int recordSize) throws IOException {
		height = input.readInt();
		input.readInt(); // width
		escapement = input.readInt();
		orientation = input.readInt();
		weight = input.readInt();
		// Any non-zero byte counts as true.
		italic = input.readByte() != 0;
		underline = input.readByte() != 0;
		strikeOut = input.readByte() != 0;
		charset = input.readByte();
		input.skip(4); // precisions, quality, pitch and family
		StringBuilder name = new StringBuilder();
		for (int i = 0; i < 32; i++) {
			int c = input.readWord();
			if (c == 0) {
				// The name field holds 32 UTF-16 units, or 64 bytes; a terminator at unit i means
				// 2i+2 bytes were read, so 62-2i remain. For example, "Arial" ends at i=5 with 12
				// bytes read and 52 skipped. A name that fills all 32 units ends the loop without
				// a skip.
				input.skip(62 - 2 * i);
				break;
			}
			name.append((char) c);
		}
		faceName = name.toString();
	}

	public int getCharset() {
		return charset;
	}

	@Override
	public void select(RenderContext canvas) {
		// Weights of 600 and above count as bold, so 400 and 500 stay regular.
		int style = (weight >= 600 ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0);
		TextPaint paint = new TextPaint();
		paint.setTypeface(Typeface.create(faceName, style));
		// The sign of the height is dropped, so -12 and 12 both give a text size of 12.
		paint.setTextSize(Math.abs(height));
		paint.setUnderlineText(underline);
		paint.setStrikeThruText(strikeOut);
		canvas.setTextPaint(paint);
		// Escapement and orientation are stored in tenths of a degree, so 900 becomes 90.
		canvas.setAngle(escapement / 10f);
		canvas.setOrientation(orientation / 10f);
	}
}
