/*
 * Decodes one variable-length entry: a packed 32-bit word splits into a count and an instance,
 * followed by count 32-bit values. readFrom returns the bytes consumed so a caller can step to the
 * next entry.
 */
package com.lanrobex.office.powerpoint.c.a.b.records;

import com.lanrobex.office.common.LittleEndian;

public final class SlotEntry {
	
	private long packed;
	private int instance;
	private int count;
	private int[] values;
	
	public final int getInstance() {
		return this.instance;
	}

	public final int readFrom(byte[] data, int offset) {
		this.packed = LittleEndian.getUInt(data, offset);
		offset += 4;
		int read = 4;
		// the upper bits hold the count, the lower 20 bits the instance
		this.count = (int) (this.packed >> 20);
		// Subtracting count << 20 leaves the low 20 bits; e.g. packed 0x00300005 gives count 3 and
		// instance 5, then 12 more bytes are read and readFrom returns 16.
		this.instance = (int) (this.packed - (this.count << 20));
		// now read the data
		this.values = new int[this.count];
		for(int i = 0; i != this.count; ++i) {
			this.values[i] = LittleEndian.getInt(data, offset);
			offset += 4;
			read += 4;
		}
		return read;
	}
	
	public final int getCount() {
		return this.count;
	}
	
	public final int[] getValues() {
		return this.values;
	}

}
