/*
 * Keeps a record of type TYPE as a header alone; the bytes after the header and the len argument
 * are not used.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * TimeSequenceDataAtom.
 */
public class ColorsRecord extends Record {
	public static final int TYPE = 0xF141;

	public ColorsRecord(byte[] data, int offset, int len) {
		readHeader(data, offset);
	}
}
