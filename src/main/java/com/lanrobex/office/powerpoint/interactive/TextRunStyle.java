/*
 * Reads a TextPFRun: a 4-byte character count, a 2-byte level, then paragraph formatting; read
 * returns the bytes consumed, and the getters see 0 or null before it runs.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.common.LittleEndian;

/**
 * TextPFRun: the paragraph formatting of a run of characters and its indent level.
 */
public final class TextRunStyle {
	private int count;
	private short level;
	private ParagraphPropsExt paragraphProps;

	public final int read(byte[] data, int offset) {
		this.count = LittleEndian.readInt(data, offset);
		this.level = LittleEndian.readShort(data, offset + 4);
		this.paragraphProps = new ParagraphPropsExt();
		// With an empty mask the formatting takes 4 bytes, so read returns 10.
		return 6 + this.paragraphProps.read(data, offset + 6);
	}

	public final int getCount() {
		return this.count;
	}

	public final int getLength() {
		return this.count;
	}

	public final short getLevel() {
		return this.level;
	}

	public final ParagraphPropsExt getParagraphProps() {
		return this.paragraphProps;
	}
}
