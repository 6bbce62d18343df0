/*
 * Holds a container record, reading its header and then parsing everything after it into
 * childRecords.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

/**
 * TimeCommandBehaviorContainer.
 */
public class TextInfoRecord extends ContainerRecord {
	public static final int TYPE = 0xF132;

	public TextInfoRecord(byte[] data, int offset, int len) {
		readHeader(data, offset);
		// Children occupy len - 8 bytes starting at offset + 8, e.g. 12 bytes for len 20.
		this.childRecords = RecordParser.parse(data, offset + 8, len - 8);
	}
}
