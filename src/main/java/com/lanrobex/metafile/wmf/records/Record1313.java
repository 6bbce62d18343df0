package com.lanrobex.metafile.wmf.records;

import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.wmf.records.text.TextRecord;

import java.io.IOException;

/**
 * META_TEXTOUT: the string's length, the string (padded to a word), then y and x.
 */
public final class Record1313 extends TextRecord {

	public Record1313() {
		super(1313);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		int length = input.readWord();
		bytes = new byte[length];
		input.readBytes(bytes);
		input.skip(length % 2);
		position = input.readWmfPoint();
	}
}
