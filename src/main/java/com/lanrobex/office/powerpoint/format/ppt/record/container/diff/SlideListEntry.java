package com.lanrobex.office.powerpoint.format.ppt.record.container.diff;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * SlideListEntry10Atom: the slide identifier of one entry of the slide list table.
 */
public class SlideListEntry extends Record {
	public SlideListEntry(byte[] source, int start, int len) {
		readHeader(source, start);
	}

	public static final int TYPE = 12019;
}
