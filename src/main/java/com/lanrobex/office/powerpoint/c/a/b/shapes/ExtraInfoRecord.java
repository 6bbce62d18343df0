/*
 * Reads only the 8-byte record header; the body is not parsed, and len is not used.
 */
package com.lanrobex.office.powerpoint.c.a.b.shapes;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * SlideSyncInfoAtom12.
 */
public class ExtraInfoRecord extends Record {
	public static final int TYPE = 0x3715;

	public ExtraInfoRecord(byte[] data, int offset, int len) {
		readHeader(data, offset);
	}
}
