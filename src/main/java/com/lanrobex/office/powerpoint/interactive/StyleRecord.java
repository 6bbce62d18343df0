package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

import java.nio.charset.StandardCharsets;

/**
 * TextBytesAtom: text whose characters all have a zero high byte, one byte each.
 */
public class StyleRecord extends Record {
	public final static int TYPE = 0x0FA8;

	public StyleRecord(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		this.text = new String(data, offset + 8, this.getLength(), StandardCharsets.ISO_8859_1);
	}

	public final String getText() {
		return this.text;
	}

	private String text;
}
