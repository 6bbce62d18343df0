/*
 * Keeps only the header of a record of type 0x177C; parse skips its body through getLength.
 */
package com.lanrobex.office.powerpoint.format.ppt.record.container.notes;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * HTMLPublishInfoAtom.
 */
public class NotesShape extends Record {
	public static final int TYPE = 0x177C;

	public NotesShape(byte[] data, int offset, int len) {
		readHeader(data, offset);
	}
}
