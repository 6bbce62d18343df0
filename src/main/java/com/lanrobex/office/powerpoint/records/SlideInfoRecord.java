/*
 * Holds a container record whose children RecordParser builds from the bytes after the header,
 * stored in childRecords.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

/**
 * TimePropertyList4TimeNodeContainer: the properties of a time node.
 */
public class SlideInfoRecord extends ContainerRecord {
	public static final int TYPE = 0xF13D;

	public SlideInfoRecord(byte[] data, int offset, int len) {
		readHeader(data, offset);
		// The child span skips the 8 header bytes: a len of 24 leaves 16 bytes parsed from offset
		// + 8.
		this.childRecords = RecordParser.parse(data, offset + 8, len - 8);
	}
}
