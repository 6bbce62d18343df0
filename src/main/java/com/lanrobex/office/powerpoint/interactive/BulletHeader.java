package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.common.LittleEndian;

/**
 * TextPF9Exception: the picture bullet and the automatic numbering of a paragraph.
 */
public final class BulletHeader {
	private int masks;
	private short bulletBlipRef;
	private short hasAutoNumber;
	private short autoNumberScheme;
	private short startNumber;

	public final int read(byte[] data, int offset) {
		int start = offset;
		this.masks = LittleEndian.readInt(data, offset);
		offset += 4;
		if ((this.masks & 0x00800000) != 0) {
			this.bulletBlipRef = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if ((this.masks & 0x02000000) != 0) {
			this.hasAutoNumber = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if ((this.masks & 0x01000000) != 0) {
			this.autoNumberScheme = LittleEndian.readShort(data, offset);
			this.startNumber = LittleEndian.readShort(data, offset + 2);
			offset += 4;
		}
		return offset - start;
	}
}
