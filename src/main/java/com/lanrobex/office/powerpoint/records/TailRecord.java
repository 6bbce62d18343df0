/*
 * Holds a container record: after reading the header, RecordParser turns the following bytes into
 * the childRecords list.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

/**
 * TimeBehaviorContainer: the behavior common to every animation behavior.
 */
public class TailRecord extends ContainerRecord {
	public static final int TYPE = 0xF12A;

	public TailRecord(byte[] data, int offset, int len) {
		readHeader(data, offset);
		// Offset and length both move past the 8 header bytes; with len 8 the child span is empty.
		this.childRecords = RecordParser.parse(data, offset + 8, len - 8);
	}
}
