/*
 * Parses the metafile header from the stream in its constructor, then exposes the bounding
 * rectangle and the word read after it as units per inch. In compact mode the leading fields are
 * not read: bounds is an empty rectangle, units per inch stays 0 and no extra words are skipped.
 * In both modes five fields and one trailing unsigned word are read after that.
 */
package com.lanrobex.doc.render;

import android.graphics.Rect;

import com.lanrobex.metafile.render.Header;
import com.lanrobex.metafile.io.EmfInputStream;

import java.io.IOException;

public final class GlyphMetrics implements Header {
	private Rect bounds;

	private int extraCount;

	private int advanceWidth;

	private int ascent;

	private int descent;

	private int weight;

	private int style;

	private int family;

	private int kerning;

	private int headerSize;

	private int baseline;

	private int flagBits;

	public GlyphMetrics(EmfInputStream input, boolean compact)
			throws IOException {
		if (compact) {
			bounds = new Rect(0, 0, 0, 0);
			extraCount = -1;
		} else {
			headerSize = input.readWord();
			bounds = new Rect(input.readSignedWord(),
					input.readSignedWord(), input.readSignedWord(),
					input.readSignedWord());
			advanceWidth = input.readWord();
			flagBits = input.readDoubleWord();
			baseline = input.readWord();
			kerning = input.readWord();
			extraCount = input.readWord();
		}
		ascent = input.readWord();
		descent = input.readWord();
		weight = input.readWord();
		style = input.readWord();
		family = input.readDoubleWord();
		input.readUnsignedWord();
		// skip the words beyond the first nine
		if (extraCount > 9)
			for (int i = 0;; ++i) {
				// Skips extraCount minus 9 words. With extraCount 12 the loop reads three words
				// and returns when i reaches 3. Compact mode sets extraCount to -1, so the loop
				// never runs.
				if (i >= -9 + extraCount)
					return;
				input.readWord();
			}
	}

	@Override
	public final Rect getBounds() {
		return bounds;
	}

	@Override
	public final int getUnitsPerInch() {
		return advanceWidth;
	}
}
