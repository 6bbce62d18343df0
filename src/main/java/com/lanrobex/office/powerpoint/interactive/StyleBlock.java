/*
 * Parses a TextRulerAtom in its constructor, keeping the left margin and indent of five levels and
 * skipping the other flagged fields; getValues wraps those arrays without copying.
 */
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
		int flags = LittleEndian.readInt(data, offset);
		offset += 4;
		if ((flags & 0x2) != 0) {
			offset += 2;
		}
		if ((flags & 0x1) != 0) {
			offset += 2;
		}
		if ((flags & 0x4) != 0) {
			offset += 2 + 4 * LittleEndian.readShort(data, offset);
		}
		for (int i = 0; i != 5; ++i) {
			// For level i the margin (bit 0x8 << i) precedes the indent (bit 0x100 << i): i = 2
			// uses 0x20 and 0x400. Unflagged values stay 0.
			if ((flags & (0x8 << i)) != 0) {
				this.leftMargins[i] = LittleEndian.readShort(data, offset);
				offset += 2;
			}
			if ((flags & (0x100 << i)) != 0) {
				this.indents[i] = LittleEndian.readShort(data, offset);
				offset += 2;
			}
		}
	}

	public final RawStyleValues getValues() {
		return new RawStyleValues(this.leftMargins, this.indents);
	}

	private final short[] leftMargins = new short[5];
	private final short[] indents = new short[5];
}
