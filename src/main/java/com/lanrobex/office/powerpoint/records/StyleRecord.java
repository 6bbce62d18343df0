/*
 * Keeps a record of type TYPE as just its header, read at offset; no body fields are parsed from
 * data.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

/**
 * TimeEffectBehaviorAtom.
 */
public class StyleRecord extends Record {
	public static final int TYPE = 0xF136;

	public StyleRecord(byte[] data, int offset, int len) {
		readHeader(data, offset);
	}
}
