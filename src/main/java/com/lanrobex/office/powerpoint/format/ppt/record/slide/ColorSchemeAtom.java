package com.lanrobex.office.powerpoint.format.ppt.record.slide;

import com.lanrobex.office.powerpoint.format.ppt.record.base.Record;
import com.lanrobex.office.common.LittleEndian;

/**
 * ColorSchemeAtom: the eight colors of a color scheme, each a ColorRef (red, green, blue, unused).
 */
public class ColorSchemeAtom extends Record {
	public static final int TYPE = 2032;

	private final int[] colors = new int[8];

	public ColorSchemeAtom(byte[] source, int start, int len) {
		readHeader(source, start);
		for (int i = 0; i != colors.length; i++) {
			int ref = LittleEndian.getInt(source, start + 8 + i * 4);
			colors[i] = (ref & 0xFF) << 16 | (ref & 0xFF00) | (ref >> 16) & 0xFF;
		}
	}

	/** The ColorRef at index (0 background, 1 text, ... 7 followed hyperlink), as read: 0x00BBGGRR. */
	public final int getColor(int index) {
		int c = colors[index];
		return (c & 0xFF) << 16 | (c & 0xFF00) | (c >> 16) & 0xFF;
	}

	public final int getBackground1() {
		return colors[0];
	}

	public final int getText1() {
		return colors[1];
	}

	public final int getDark1() {
		return colors[2];
	}

	public final int getText2() {
		return colors[3];
	}

	public final int getLight1() {
		return colors[4];
	}

	public final int getAccent1() {
		return colors[5];
	}

	public final int getHyperlink() {
		return colors[6];
	}

	public final int getHyperlinkFollowed() {
		return colors[7];
	}
}
