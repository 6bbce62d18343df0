/*
 * Keeps a record of type TYPE from its header alone; the constructor reads nothing past it and
 * ignores len.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * TimeMotionBehaviorAtom.
 */
public class TextStyleConfigRecord extends Record {
	public static final int TYPE = 0xF137;

	public TextStyleConfigRecord(byte[] data, int offset, int len) {
		readHeader(data, offset);
	}
}
