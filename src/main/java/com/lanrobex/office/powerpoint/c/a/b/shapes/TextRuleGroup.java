/*
 * Reads a group made of a 32-bit stamp and three consecutive CompressedRun values, and returns the
 * bytes consumed so a containing table can move past it.
 */
package com.lanrobex.office.powerpoint.c.a.b.shapes;

import com.lanrobex.office.common.LittleEndian;

public final class TextRuleGroup {
	
	private int stamp;
	private int kind;
	private CompressedRun first;
	private CompressedRun second;
	private CompressedRun third;
	
	public TextRuleGroup() {
		
	}
	
	public TextRuleGroup(int stamp, int kind, CompressedRun first, CompressedRun second, CompressedRun third) {
		this.stamp = stamp;
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
	}
	
	public final int readFrom(byte[] data, int offset) {
		this.stamp = LittleEndian.getInt(data, offset);
		// Only 2 bytes are skipped after the 4-byte read, so kind and the first run below start 2
		// bytes after stamp.
		offset += 2;
		// the first run starts at the same position as this value
		this.kind = LittleEndian.getInt(data, offset);
		this.first = new CompressedRun();
		final int read1 = this.first.readFrom(data, offset);
		offset += read1;
		this.second = new CompressedRun();
		final int read2 = this.second.readFrom(data, offset);
		offset += read2;
		this.third = new CompressedRun();
		final int read3 = this.third.readFrom(data, offset);
		// The total is 2 for the stamp step plus each run's size, prefix included; e.g. three runs
		// with prefix 0x8001 (3 bytes each) give 2 + 9 = 11.
		return 2 + read1 + read2 + read3;
	}

}
