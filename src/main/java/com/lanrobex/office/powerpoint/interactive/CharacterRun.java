/*
 * Reads a variable-length run: a 4-byte flags word whose top-byte bits decide which of two shorts
 * and one int follow.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.common.LittleEndian;

public final class CharacterRun {
	private int flags;

	private short left;

	private short right;

	private int value;

	public CharacterRun() {
	}

	/**
	 * Parses the same layout as read but does not report how many bytes it used.
	 */
	public CharacterRun(byte[] data, int offset, int size) {
		this.flags = LittleEndian.readInt(data, offset);
		offset += 4;
		if (this.hasFlag(0x01000000)) {
			this.left = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if (this.hasFlag(0x02000000)) {
			this.right = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if (this.hasFlag(0x04000000)) {
			this.value = LittleEndian.readInt(data, offset);
		}
	}

	private boolean hasFlag(int i) {
		return (this.flags & i) != 0;
	}

	/**
	 * Returns the bytes consumed: 4, plus 2, 2 and 4 for each field present. Flags 0x03000000 give
	 * 8, and all three bits give 12.
	 */
	public final int read(byte[] data, int offset) {
		int r = 0;
		this.flags = LittleEndian.readInt(data, offset);
		offset += 4;
		r = 4;
		if (this.hasFlag(0x01000000)) {
			this.left = LittleEndian.readShort(data, offset);
			offset += 2;
			r += 2;
		}
		if (this.hasFlag(0x02000000)) {
			this.right = LittleEndian.readShort(data, offset);
			offset += 2;
			r += 2;
		}
		if (this.hasFlag(0x04000000)) {
			this.value = LittleEndian.readInt(data, offset);
			r += 4;
		}
		return r;
	}
}
