/*
 * Keeps a record of type TYPE by reading its header at offset only; the body and len are left
 * unused.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * TimeNodeAtom.
 */
public class SlideHeaderRecord extends Record {
	public static final int TYPE = 0xF127;

	public SlideHeaderRecord(byte[] data, int offset, int len) {
		readHeader(data, offset);
	}
}
