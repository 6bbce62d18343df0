package com.lanrobex.metafile.emf.constants;

/**
 * The usage of a DIB's colour table (MS-WMF ColorUsage), the type that StretchDibits reads its usage as.
 */
public enum BkMode {
	DIB_RGB_COLORS(0),
	DIB_PAL_COLORS(1),
	DIB_PAL_INDICES(2);

	private final int value;

	BkMode(int value) {
		this.value = value;
	}

	public static BkMode fromValue(int value) {
		for (BkMode v : values()) {
			if (v.value == value)
				return v;
		}
		return null;
	}
}
