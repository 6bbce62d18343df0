package com.lanrobex.metafile.wmf.util;

/**
 * CharacterSet values of MS-WMF.
 */
public enum Charset {
	ANSI_CHARSET(0),
	SYMBOL_CHARSET(2),
	RUSSIAN_CHARSET(204);

	private final int value;

	Charset(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
