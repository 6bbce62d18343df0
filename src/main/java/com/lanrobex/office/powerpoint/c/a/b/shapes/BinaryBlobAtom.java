/*
 * Holds a record's body bytes as one array, either set from header values and a given array or
 * copied out of a larger buffer from just after the 8-byte header.
 */
package com.lanrobex.office.powerpoint.c.a.b.shapes;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

public class BinaryBlobAtom extends Record {
	
	public static final int TYPE = 0x0FB8;
	
	private byte[] data;
	
	public BinaryBlobAtom(short flags, short type, int len, byte[] data) {
		setFlags(flags);
		setType(type);
		setLength(len);
		this.data = new byte[len];
		this.data = data;
	}
	
	public BinaryBlobAtom(byte[] data, int offset, int len) {
		readHeader(data, offset);
		this.data = new byte[getLength()];
		// The copy length comes from the header's body length, not from len.
		System.arraycopy(data, offset + 8, this.data, 0, this.data.length);
	}
	
	public final byte[] getData() {
		return this.data;
	}

}
