/*
 * Keeps a record of type TYPE without reading its body: the constructor reads only the header at
 * offset and ignores len.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * TimeIterateDataAtom.
 */
public class BackgroundRecord extends Record {
	public static final int TYPE = 0xF140;

	public BackgroundRecord(byte[] data, int offset, int len) {
		readHeader(data, offset);
	}
}
