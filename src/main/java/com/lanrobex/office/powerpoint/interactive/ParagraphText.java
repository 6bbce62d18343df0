package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.common.LittleEndian;

/**
 * TextSIException: spelling, language and smart tag information of a run.
 */
public final class ParagraphText {
	private int masks;
	private short spellInfo;
	private short language;
	private short altLanguage;
	private short bidi;
	private int pp10Data;
	private int[] smartTags;

	public final int read(byte[] data, int offset) {
		int start = offset;
		this.masks = LittleEndian.readInt(data, offset);
		offset += 4;
		if ((this.masks & 0x1) != 0) {
			this.spellInfo = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if ((this.masks & 0x2) != 0) {
			this.language = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if ((this.masks & 0x4) != 0) {
			this.altLanguage = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if ((this.masks & 0x40) != 0) {
			this.bidi = LittleEndian.readShort(data, offset);
			offset += 2;
		}
		if ((this.masks & 0x20) != 0) {
			this.pp10Data = LittleEndian.readInt(data, offset);
			offset += 4;
		}
		if ((this.masks & 0x200) != 0) {
			int count = LittleEndian.readInt(data, offset);
			offset += 4;
			this.smartTags = new int[count];
			for (int i = 0; i != count; ++i) {
				this.smartTags[i] = LittleEndian.readInt(data, offset);
				offset += 4;
			}
		}
		return offset - start;
	}
}
