package com.lanrobex.office;

/**
 * Text written in a symbol font, turned into the Unicode characters that
 * show the same glyphs.
 */
public final class StringFormat {
	// Wingdings code -> Unicode, for the codes used as bullets
	private static final char[] WINGDINGS = {
			0x6C, 0x25CF, 0x6E, 0x25A0, 0x71, 0x2751, 0x75, 0x25C6, 0x76, 0x2756,
			0xA7, 0x25AA, 0xD8, 0x27A2, 0xFC, 0x2714, 0x9F, 0x2022 };

	private StringFormat() {
	}

	public static String format(String text, String fontName) {
		StringBuilder sb = new StringBuilder(text.length());
		boolean wingdings = fontName != null && fontName.toLowerCase().startsWith("wingdings");
		boolean symbol = "symbol".equalsIgnoreCase(fontName);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// symbol fonts place their glyphs at F020-F0FF
			if (c >= 0xF020 && c <= 0xF0FF) {
				c -= 0xF000;
			}
			if (wingdings) {
				for (int j = 0; j < WINGDINGS.length; j += 2) {
					if (WINGDINGS[j] == c) {
						c = WINGDINGS[j + 1];
						break;
					}
				}
			} else if (symbol && c == 0xB7) {
				c = 0x2022;
			}
			sb.append(c);
		}
		return sb.toString();
	}
}
