/*
 * Keeps a record of type TYPE whose constructor reads only the header at offset; the body and len
 * stay unread.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * AnimationInfoAtom.
 */
public class TextHeaderRecord extends Record {
	public static final int TYPE = 0x0FF1;

	public TextHeaderRecord(byte[] data, int offset, int len) {
		readHeader(data, offset);
	}
}
