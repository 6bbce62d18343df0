/*
 * Reads one little-endian int right after the record's 8 bytes of header; getTextType and getLevel
 * both return that same value.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

/**
 * TextHeaderAtom: the type of the text that follows (title, body, notes, ...).
 */
public class LevelInfo extends Record {
	public final static int TYPE = 0x0F9F;

	public LevelInfo(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		// Any bytes of the record past this int are not read.
		this.textType = LittleEndian.readInt(data, offset + 8);
	}

	public final int getTextType() {
		return this.textType;
	}

	public final int getLevel() {
		return this.textType;
	}

	private int textType;
}
