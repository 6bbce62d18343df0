package com.lanrobex.metafile.wmf.util;

/**
 * CharacterSet values of MS-WMF, with the code page that decodes their strings.
 */
public enum Charset {
	ANSI_CHARSET(0, "Cp1252"),
	DEFAULT_CHARSET(1, "Cp1252"),
	SYMBOL_CHARSET(2, "Cp1252"),
	MAC_CHARSET(77, "MacRoman"),
	SHIFTJIS_CHARSET(128, "windows-31j"),
	HANGUL_CHARSET(129, "windows-949"),
	JOHAB_CHARSET(130, "x-Johab"),
	GB2312_CHARSET(134, "GBK"),
	CHINESEBIG5_CHARSET(136, "Big5"),
	GREEK_CHARSET(161, "Cp1253"),
	TURKISH_CHARSET(162, "Cp1254"),
	VIETNAMESE_CHARSET(163, "Cp1258"),
	HEBREW_CHARSET(177, "Cp1255"),
	ARABIC_CHARSET(178, "Cp1256"),
	BALTIC_CHARSET(186, "Cp1257"),
	RUSSIAN_CHARSET(204, "Cp1251"),
	THAI_CHARSET(222, "windows-874"),
	EASTEUROPE_CHARSET(238, "Cp1250"),
	OEM_CHARSET(255, "Cp437");

	private final int value;
	private final String codePage;

	Charset(int value, String codePage) {
		this.value = value;
		this.codePage = codePage;
	}

	public int getValue() {
		return value;
	}

	/**
	 * The code page of a CharacterSet value; Windows-1252, as for DEFAULT_CHARSET, for a value not listed.
	 */
	public static String codePage(int value) {
		for (Charset charset : values()) {
			if (charset.value == value)
				return charset.codePage;
		}
		return DEFAULT_CHARSET.codePage;
	}
}
