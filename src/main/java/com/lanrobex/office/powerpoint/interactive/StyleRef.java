/*
 * Decodes getLength() bytes, starting 8 bytes past the record's start, as UTF-16LE text at two
 * bytes per char: a length of 10 gives five chars.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;

import java.nio.charset.StandardCharsets;

/**
 * TextCharsAtom: text as UTF-16 characters.
 */
public class StyleRef extends Record {
	public final static int TYPE = 0x0FA0;

	public StyleRef(byte[] data, int offset, int size) {
		this.readHeader(data, offset);
		this.text = new String(data, offset + 8, this.getLength(), StandardCharsets.UTF_16LE);
	}

	public final String getText() {
		return this.text;
	}

	private String text;
}
