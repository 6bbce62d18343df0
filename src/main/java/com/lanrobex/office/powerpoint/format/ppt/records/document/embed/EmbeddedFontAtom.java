package com.lanrobex.office.powerpoint.format.ppt.records.document.embed;

import com.lanrobex.office.common.LittleEndian;
import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * An atom of a font list whose body is one 4-byte value. MS-PPT names no such
 * record in the document's font collection, so a file does not give one.
 */
public class EmbeddedFontAtom extends Record {
	private final int value;

	public EmbeddedFontAtom(byte[] data, int offset, int len) {
		readHeader(data, offset);
		value = LittleEndian.getInt(data, offset + 8);
	}

	public final int getValue() {
		return value;
	}
}
