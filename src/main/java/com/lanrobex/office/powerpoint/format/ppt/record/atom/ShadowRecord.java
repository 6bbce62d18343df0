package com.lanrobex.office.powerpoint.format.ppt.record.atom;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * An atom of a text group in a slide list that no reader looks into.
 */
public class ShadowRecord extends Record {
	public ShadowRecord(byte[] data, int offset, int len) {
		readHeader(data, offset);
	}
}
