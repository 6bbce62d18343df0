/*
 * Reads three consecutive 4-byte little-endian margins, left, top and right, from payload offsets
 * 0, 4 and 8, just past the 8-byte header.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

public class IndentRecord extends Record {
	public final static int TYPE = 4007;

	public IndentRecord(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		this.marginLeft = LittleEndian.readInt(data, offset + 0 + 8);
		this.marginTop = LittleEndian.readInt(data, offset + 4 + 8);
		this.marginRight = LittleEndian.readInt(data, offset + 8 + 8);
	}

	private int marginLeft;
	private int marginTop;
	private int marginRight;
}
