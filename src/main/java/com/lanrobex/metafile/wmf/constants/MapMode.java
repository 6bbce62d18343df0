package com.lanrobex.metafile.wmf.constants;

/**
 * MapMode of MS-WMF: how logical units map to the device.
 */
public enum MapMode {
	MM_TEXT(1),
	MM_LOMETRIC(2),
	MM_HIMETRIC(3),
	MM_LOENGLISH(4),
	MM_HIENGLISH(5),
	MM_TWIPS(6),
	MM_ISOTROPIC(7),
	MM_ANISOTROPIC(8);

	private final int value;

	MapMode(int value) {
		this.value = value;
	}

	public static MapMode fromValue(int value) {
		for (MapMode v : values()) {
			if (v.value == value)
				return v;
		}
		return null;
	}
}
