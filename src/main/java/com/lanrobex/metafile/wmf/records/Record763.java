/*
 * Reads a WMF font record into a LogFontPanose and, when played, stores it in the render context's
 * object table. read must run before play, because play uses the font it builds.
 */
package com.lanrobex.metafile.wmf.records;

import com.lanrobex.metafile.emf.objects.LogFontPanose;
import com.lanrobex.metafile.emf.records.CreateFontIndirect;
import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.render.RenderContext;

import java.io.IOException;

/**
 * META_CREATEFONTINDIRECT: a Font object put at the lowest free index of the object table.
 */
public final class Record763 extends CreateFontIndirect {

	private LogFontPanose font;

	public Record763() {
		super(763);
	}

	@Override
	public void play(RenderContext canvas) {
		canvas.saveObject(font);
	}

	/**
	 * The width word is read only to keep the stream in step. The byte fields after it are used as
	 * flags, where any nonzero value means set.
	 */
	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		int height = input.readSignedWord();
		input.readSignedWord(); // width
		int escapement = input.readSignedWord();
		int orientation = input.readSignedWord();
		int weight = input.readSignedWord();
		boolean italic = input.readByte() != 0;
		boolean underline = input.readByte() != 0;
		boolean strikeOut = input.readByte() != 0;
		int charset = input.readByte();
		input.skip(4); // precisions, quality, pitch and family
		StringBuilder name = new StringBuilder();
		// The fixed fields take 18 bytes: five 2-byte words, four 1-byte fields and four skipped
		// bytes. That is why i starts at 18 and at most recordSize - 18 name bytes are read, for
		// example 32 when recordSize is 50. The loop ends at the first byte read as zero or below,
		// and each byte becomes one char.
		for (int i = 18; i < recordSize; i++) {
			int c = input.readByte();
			if (c <= 0)
				break;
			name.append((char) c);
		}
		font = new LogFontPanose(height, escapement, orientation, weight, italic, underline, strikeOut, charset,
				name.toString());
	}
}
