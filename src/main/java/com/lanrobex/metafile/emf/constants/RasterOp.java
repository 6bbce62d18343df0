/*
 * Lists the raster ops that the bit-block renderer tells apart; fromValue returns null for any
 * code not listed.
 */
package com.lanrobex.metafile.emf.constants;

/**
 * Ternary raster operations (MS-WMF Ternary Raster Operation).
 */
public enum RasterOp {
	BLACKNESS(0x00000042),
	PATINVERT(0x005A0049),
	SRCAND(0x008800C6),
	D(0x00AA0029),
	SRCCOPY(0x00CC0020),
	PATCOPY(0x00F00021),
	WHITENESS(0x00FF0062);

	private final int value;

	RasterOp(int value) {
		this.value = value;
	}

	public static RasterOp fromValue(int value) {
		for (RasterOp v : values()) {
			if (v.value == value)
				return v;
		}
		return null;
	}
}
