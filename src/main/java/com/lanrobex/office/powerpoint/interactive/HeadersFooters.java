package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * An atom of the text of a shape that no reader looks into.
 */
public class HeadersFooters extends Record {
	public HeadersFooters(byte[] data, int offset, int len) {
		readHeader(data, offset);
	}
}
