/*
 * Names the sixteen binary raster operations by their codes 1 to 16. fromValue scans values() and
 * returns null for any other code, and Record260 passes that null on unchecked.
 */
package com.lanrobex.metafile.wmf.constants;

/**
 * Binary raster operations (MS-WMF Binary Raster Operation).
 */
public enum Rop2Mode {
	R2_BLACK(1),
	R2_NOTMERGEPEN(2),
	R2_MASKNOTPEN(3),
	R2_NOTCOPYPEN(4),
	R2_MASKPENNOT(5),
	R2_NOT(6),
	R2_XORPEN(7),
	R2_NOTMASKPEN(8),
	R2_MASKPEN(9),
	R2_NOTXORPEN(10),
	R2_NOP(11),
	R2_MERGENOTPEN(12),
	R2_COPYPEN(13),
	R2_MERGEPENNOT(14),
	R2_MERGEPEN(15),
	R2_WHITE(16);

	private final int value;

	Rop2Mode(int value) {
		this.value = value;
	}

	public static Rop2Mode fromValue(int value) {
		for (Rop2Mode v : values()) {
			if (v.value == value)
				return v;
		}
		return null;
	}
}
