package com.lanrobex.metafile.emf.records;

import com.lanrobex.metafile.io.EmfInputStream;
import com.lanrobex.metafile.wmf.records.text.TextRecord;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * EMR_EXTTEXTOUTW: the bounds, the graphics mode and scales, then an EmrText: the reference point, the number of
 * characters, the offset of the string, the options, the rectangle and the offset of the distances; the string of
 * UTF-16 characters lies at its offset from the record's start.
 */
public final class ExtTextOutW extends TextRecord {

	public ExtTextOutW() {
		super(84);
	}

	@Override
	public void read(EmfInputStream input, int recordSize) throws IOException {
		input.readRect(); // bounds, not used
		input.skip(12); // graphics mode, x and y scales
		position = input.readPoint();
		int length = input.readDWord();
		int offset = input.readDWord();
		clipped = (input.readDWord() & ETO_CLIPPED) != 0;
		rect = input.readRect();
		input.readDWord(); // offset of the distances, not used
		input.skip(offset - 76);
		byte[] chars = new byte[2 * length];
		input.readBytes(chars);
		text = new String(chars, StandardCharsets.UTF_16LE);
	}
}
