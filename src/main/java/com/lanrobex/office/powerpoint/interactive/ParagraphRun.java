/*
 * Holds a 4-byte flags word followed by a TextStyleProperties block whose own flags decide its
 * length.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.common.LittleEndian;

public final class ParagraphRun {
	private int flags;

	private TextStyleProperties properties;

	public ParagraphRun() {
	}

	public ParagraphRun(byte[] data, int offset, int size) {
		this.flags = LittleEndian.readInt(data, offset);
		(this.properties = new TextStyleProperties()).read(data, offset + 4);
	}

	public final int getFlags() {
		return this.flags;
	}

	/**
	 * Returns 4 plus the property bytes. For example, 4 + 10 = 14 when the properties carry font
	 * style, font ref and font size.
	 */
	public final int read(byte[] data, int offset) {
		int r = 0;
		this.flags = LittleEndian.readInt(data, offset);
		this.properties = new TextStyleProperties();
		r = 4 + this.properties.read(data, offset + 4);
		return r;
	}

	public final TextStyleProperties getProperties() {
		return this.properties;
	}
}
