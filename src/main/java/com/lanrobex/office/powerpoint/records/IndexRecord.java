/*
 * Parses a record whose payload, after the 8-byte header, holds three little-endian 32-bit ints
 * read in order into first, second and third.
 */
package com.lanrobex.office.powerpoint.records;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

public class IndexRecord extends Record {
	
	public static final int TYPE = 52 + 61696; //0xF134;
	
	private int first;
	private int second;
	private int third;
	
	public IndexRecord(byte[] data, int offset, int len) {
		//读取Record信息
		readHeader(data, offset);
		
		first = LittleEndian.getInt(data,offset+0+8);
		second = LittleEndian.getInt(data,offset+4+8);
		third = LittleEndian.getInt(data,offset+8+8);
		
	}

}
