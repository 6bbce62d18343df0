package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

/**
 * OutlineTextRefAtom: the index of the text of a shape in the slide list of its slide.
 */
public class RunIndex extends Record {
	public final static int TYPE = 0x0F9E;

	public RunIndex(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		this.index = LittleEndian.readInt(data, offset + 8);
	}

	public final int getIndex() {
		return this.index;
	}

	private int index;
}
