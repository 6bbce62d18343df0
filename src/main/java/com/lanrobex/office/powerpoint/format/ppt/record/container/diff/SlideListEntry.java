package com.lanrobex.office.powerpoint.format.ppt.record.container.diff;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

/**
 * SlideListEntry10Atom: the slide identifier of one entry of the slide list table.
 */
public class SlideListEntry extends Record {
	private int slideId;

	public SlideListEntry(byte[] source, int start, int len) {
		readHeader(source, start);
		slideId = LittleEndian.getInt(source, start + 8);
	}

	public static final int TYPE = 12019;
}
