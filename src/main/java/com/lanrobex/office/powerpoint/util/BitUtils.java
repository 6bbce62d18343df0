/*
 * Builds little-endian ints from bytes, masking with 0xFF to stop sign extension:
 * makeShort((byte)0xFF, 1) is 511.
 */
package com.lanrobex.office.powerpoint.util;

public final class BitUtils {

	public static int makeShort(byte b1, byte b2) {
		return	(b1 & 0xFF) |
				((b2 & 0xFF) << 8);
	}
	
	public static int makeInt(byte b1, byte b2, byte b3, byte b4) {
		return	makeShort(b1, b2) | (makeShort(b3, b4) << 16);
	}
}
