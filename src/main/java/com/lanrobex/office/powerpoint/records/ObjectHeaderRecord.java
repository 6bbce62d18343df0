/*
 * Keeps a record of type TYPE by reading only its header; whatever follows the header, and len, is
 * ignored.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * TimeColorBehaviorAtom.
 */
public class ObjectHeaderRecord extends Record {
	public static final int TYPE = 0xF135;

	public ObjectHeaderRecord(byte[] data, int offset, int len) {
		readHeader(data, offset);
	}
}
