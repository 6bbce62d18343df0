package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * A record of an extended time node that no reader looks into.
 */
public class MiscRecord extends Record {
	public MiscRecord(byte[] data, int offset, int len) {
		readHeader(data, offset);
	}
}
