/*
 * Keeps a record of type TYPE by reading only the header; len and the body bytes go unused.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * TimeModifierAtom.
 */
public class TagRecord extends Record {
	public static final int TYPE = 0xF129;

	public TagRecord(byte[] data, int offset, int len) {
		readHeader(data, offset);
	}
}
