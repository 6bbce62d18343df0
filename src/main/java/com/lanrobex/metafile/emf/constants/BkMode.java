package com.lanrobex.metafile.emf.constants;

/**
 * Background modes of MS-EMF.
 */
public enum BkMode {
	TRANSPARENT(1),
	OPAQUE(2);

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
