/*
 * Reads the entry count of the slide list table as the little-endian int just after the 8-byte
 * header and returns it unchanged from getEntryCount.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.container.diff;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

/**
 * SlideListTableSize10Atom: the number of entries of the slide list table.
 */
public class SlideListHeader extends Record {
	private int entryCount;

	public SlideListHeader(byte[] source, int start, int len) {
		readHeader(source, start);
		entryCount = LittleEndian.getInt(source, start + 8);
	}

	public final int getEntryCount() {
		return entryCount;
	}

	public static final int TYPE = 12021;
}
