/*
 * Reads a variable-length table: a group count and that many TextRuleGroup entries, then four
 * fixed fields, then a run count and that many CompressedRun entries. readFrom returns the total
 * bytes consumed so callers can continue after the table.
 */
package com.lanrobex.office.powerpoint.c.a.b.shapes;

import com.lanrobex.office.common.LittleEndian;

public final class ExtraRunTable {
	
	private int groupCount;
	private TextRuleGroup[] groups;
	private short padding;
	private short marker;
	private int indent;
	private int runCount;
	private CompressedRun[] runs;

	public final int readFrom(byte[] data, int offset) {
		this.groupCount = LittleEndian.getInt(data, offset);
		this.groups = new TextRuleGroup[this.groupCount];
		offset += 4;
		int read = 4;
		// A group count of zero skips the loop; a negative count makes the array allocation above
		// throw first.
		for(int i = 0; i != this.groupCount; ++i) {
			this.groups[i] = new TextRuleGroup();
			final int localRead = this.groups[i].readFrom(data, offset);
			offset += localRead;
			read += localRead;
		}
		this.padding = LittleEndian.getShort(data, offset);
		offset += 2;
		this.marker = LittleEndian.getShort(data, offset);
		offset += 2;
		this.indent = LittleEndian.getInt(data, offset);
		offset += 4;
		this.runCount = LittleEndian.getInt(data, offset);
		offset += 4;
		this.runs = new CompressedRun[this.runCount];
		// The four fixed fields add 12 bytes in one step, so read stays equal to the distance
		// offset has moved; e.g. one 10-byte group and no runs give 4 + 10 + 12 = 26.
		read += 2 + 2 + 4 + 4;
		for(int i = 0; i != this.runCount; ++i) {
			this.runs[i] = new CompressedRun();
			final int localRead = this.runs[i].readFrom(data, offset);
			offset += localRead;
			read += localRead;
		}
		return read;
	}

}
