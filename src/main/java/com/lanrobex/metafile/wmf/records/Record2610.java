package com.lanrobex.metafile.wmf.records;

import android.graphics.Rect;

import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.wmf.records.text.TextRecord;

import java.io.IOException;

/**
 * META_EXTTEXTOUT: y, x, the string's length, the options, the rectangle (when opaque or clipped), the string
 * (padded to a word), then the optional distances between the characters.
 */
public final class Record2610 extends TextRecord {

	private static final int ETO_OPAQUE = 0x0002;

	public Record2610() {
		super(2610);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		position = input.readWmfPoint();
		int length = input.readWord();
		int options = input.readWord();
		int read = 8;
		clipped = (options & ETO_CLIPPED) != 0;
		if ((options & (ETO_OPAQUE | ETO_CLIPPED)) != 0) {
			rect = new Rect(input.readSignedWord(), input.readSignedWord(), input.readSignedWord(),
					input.readSignedWord());
			read += 8;
		}
		bytes = new byte[length];
		input.readBytes(bytes);
		input.skip(length % 2);
		read += length + length % 2;
		if (recordSize - read >= 2 * length) {
			spacing = new int[length];
			for (int i = 0; i < length; i++)
				spacing[i] = input.readSignedWord();
		}
	}
}
