/*
 * Reads a 4-byte flags word and, when bit 0x00100000 is set, a following 4-byte value, so an entry
 * spans 4 or 8 bytes.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.common.LittleEndian;

public final class Spacing {
	private int flags;

	private int value;

	public Spacing() {
	}

	public Spacing(byte[] data, int offset, int size) {
		this.flags = LittleEndian.readInt(data, offset);
		offset += 4;
		if (this.hasExtraValue()) {
			this.value = LittleEndian.readInt(data, offset);
		}
	}

	private boolean hasExtraValue() {
		return (this.flags & 0x00100000) != 0;
	}

	/**
	 * Returns that span so callers can advance to the next field.
	 */
	public final int read(byte[] data, int offset) {
		int r = 0;
		this.flags = LittleEndian.readInt(data, offset);
		offset += 4;
		r = 4;
		if (this.hasExtraValue()) {
			this.value = LittleEndian.readInt(data, offset);
			r += 4;
		}
		return r;
	}
}
