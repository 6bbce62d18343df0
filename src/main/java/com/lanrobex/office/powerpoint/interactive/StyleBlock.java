package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

/**
 * TextRulerAtom: the tab stops, margins and indents of the levels of a text.
 */
public class StyleBlock extends Record {
	public final static int TYPE = 0x0FA6;

	public StyleBlock(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		offset += 8;
		this.flags = LittleEndian.readInt(data, offset);
		offset += 4;
		if ((this.flags & 0x2) != 0) {
			this.levelCount = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if ((this.flags & 0x1) != 0) {
			this.defaultTabSize = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if ((this.flags & 0x4) != 0) {
			short count = LittleEndian.readShort(data, offset);
			offset += 2;
			this.tabStops = new CharStyleEntry[count];
			for (int i = 0; i != count; ++i) {
				this.tabStops[i] = new CharStyleEntry(LittleEndian.readShort(data, offset), LittleEndian.readShort(data, offset + 2));
				offset += 4;
			}
		}
		for (int i = 0; i != 5; ++i) {
			if ((this.flags & (0x8 << i)) != 0) {
				this.leftMargins[i] = LittleEndian.readShort(data, offset);
				offset += 2;
			}
			if ((this.flags & (0x100 << i)) != 0) {
				this.indents[i] = LittleEndian.readShort(data, offset);
				offset += 2;
			}
		}
	}

	public final RawStyleValues getValues() {
		return new RawStyleValues(this.leftMargins, this.indents);
	}

	private int flags;
	private short levelCount;
	private short defaultTabSize;
	private CharStyleEntry[] tabStops;
	private final short[] leftMargins = new short[5];
	private final short[] indents = new short[5];
}
