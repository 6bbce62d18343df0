/*
 * Reads one run with a 16-bit prefix that holds a flag in its top bit and a length in the other 15
 * bits; readFrom returns the bytes consumed, counting the 2-byte prefix.
 */
package com.lanrobex.office.powerpoint.c.a.b.shapes;

import com.lanrobex.office.common.LittleEndian;

public final class CompressedRun {
	
	private short rawLength;
	private byte[] bytes;
	
	public CompressedRun() {
		
	}
	
	public CompressedRun(short length, byte[] bytes) {
		this.rawLength = length;
		this.bytes = bytes;
	}
	
	public final int readFrom(byte[] data, int offset) {
		this.rawLength = LittleEndian.getShort(data, offset);
		offset += 2;
		// rawLength is signed, so >> 15 gives -1 when the top bit is set and 0 otherwise.
		// Subtracting flag << 15 clears that bit: prefix 0x8005 gives len 5, copies 5 bytes and
		// returns 7, while 0x0005 copies 10 bytes and returns 12.
		final int flag = this.rawLength >> 15;
		final int len = this.rawLength - (flag << 15);
		if(flag != 0) {
			// compressed
			this.bytes = new byte[len];
		} else {
			// uncompressed
			this.bytes = new byte[len * 2];
		}
		System.arraycopy(data, offset, this.bytes, 0, this.bytes.length);
		return 2 + this.bytes.length;
	}
}
