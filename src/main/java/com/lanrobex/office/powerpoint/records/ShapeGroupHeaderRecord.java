/*
 * Reads a record's header plus one little-endian int stored right after it, and returns that int
 * from getFlags.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

/**
 * TimeConditionAtom: the trigger of a time condition.
 */
public class ShapeGroupHeaderRecord extends Record {

	public static final int TYPE = 0xF128;

	private int triggerObject;

	public ShapeGroupHeaderRecord(byte[] data, int offset, int len) {
		readHeader(data, offset);
		// The int is read at offset + 8, just past the header bytes; len is not checked before
		// reading.
		triggerObject = LittleEndian.getInt(data, offset + 8);
	}

	public final int getFlags() {
		return triggerObject;
	}
}
