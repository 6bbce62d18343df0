package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.common.LittleEndian;

/**
 * TextPF9Exception: the picture bullet and the automatic numbering of a paragraph.
 */
public final class BulletHeader {

	public final int read(byte[] data, int offset) {
		int start = offset;
		int masks = LittleEndian.readInt(data, offset);
		offset += 4;
		if ((masks & 0x00800000) != 0) {
			offset += 2;
		}
		if ((masks & 0x02000000) != 0) {
			offset += 2;
		}
		if ((masks & 0x01000000) != 0) {
			offset += 4;
		}
		return offset - start;
	}
}
