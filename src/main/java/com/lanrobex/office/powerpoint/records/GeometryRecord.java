/*
 * Reads a record laid out like an anchor: once the header is read, five consecutive little-endian
 * ints fill left, top, right, bottom and flags.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

public class GeometryRecord extends Record {
	
	public static final int TYPE = 0x2AFB;
	
	private int left;
	private int top;
	private int right;
	private int bottom;
	private int flags;
	
	public GeometryRecord(byte[] data, int offset, int len) {
		//读取Record信息
		readHeader(data, offset);
		
		// Values sit at offsets 8, 12, 16, 20 and 24 from offset; len is not checked, so the read
		// needs 28 bytes from offset.
		left = LittleEndian.getInt(data,offset+0+8);
		top = LittleEndian.getInt(data,offset+4+8);
		right = LittleEndian.getInt(data,offset+8+8);
		bottom = LittleEndian.getInt(data,offset+12+8);
		flags = LittleEndian.getInt(data,offset+16+8);
		
	}

}
