/*
 * Measures a TextSIException without keeping its values: read returns how many bytes the mask and
 * its present fields take.
 */
package com.lanrobex.office.powerpoint.interactive;

import com.lanrobex.office.common.LittleEndian;

/**
 * TextSIException: spelling, language and smart tag information of a run.
 */
public final class ParagraphText {
	public final int read(byte[] data, int offset) {
		int start = offset;
		int masks = LittleEndian.readInt(data, offset);
		offset += 4;
		if ((masks & 0x1) != 0) {
			offset += 2;
		}
		if ((masks & 0x2) != 0) {
			offset += 2;
		}
		if ((masks & 0x4) != 0) {
			offset += 2;
		}
		if ((masks & 0x40) != 0) {
			offset += 2;
		}
		if ((masks & 0x20) != 0) {
			offset += 4;
		}
		if ((masks & 0x200) != 0) {
			// A count-prefixed list: masks 0x201 with a count of 3 take 4 + 2 + 4 + 12 = 22 bytes.
			offset += 4 + 4 * LittleEndian.readInt(data, offset);
		}
		return offset - start;
	}
}
