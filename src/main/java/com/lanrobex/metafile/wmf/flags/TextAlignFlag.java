/*
 * The flags overlap: TA_CENTER contains the TA_RIGHT bit and TA_BASELINE contains the TA_BOTTOM
 * bit, so test masked values rather than single bits.
 */
package com.lanrobex.metafile.wmf.flags;

/**
 * TextAlignmentMode flags of MS-WMF.
 */
public enum TextAlignFlag {
	TA_UPDATECP(0x0001),
	TA_RIGHT(0x0002),
	TA_CENTER(0x0006),
	TA_BOTTOM(0x0008),
	TA_BASELINE(0x0018);

	private final int value;

	TextAlignFlag(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
