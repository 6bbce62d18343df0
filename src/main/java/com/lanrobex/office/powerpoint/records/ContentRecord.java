/*
 * Holds a container record: reads its header, then hands the remaining bytes to RecordParser,
 * which fills childRecords.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.ContainerRecord;
import com.lanrobex.office.powerpoint.format.ppt.record.base.RecordParser;

/**
 * ClientVisualElementContainer: the shape or text an animation applies to.
 */
public class ContentRecord extends ContainerRecord {
	public static final int TYPE = 0xF13C;

	public ContentRecord(byte[] data, int offset, int len) {
		readHeader(data, offset);
		// Children begin past the 8 bytes skipped here, so for len 40 they span the 32 bytes from
		// offset + 8.
		this.childRecords = RecordParser.parse(data, offset + 8, len - 8);
	}
}
