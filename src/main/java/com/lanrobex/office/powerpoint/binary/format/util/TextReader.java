package com.lanrobex.office.powerpoint.binary.format.util;

import java.nio.charset.StandardCharsets;

public final class TextReader {

	/**
	 * Reads a UTF-16LE string that ends at its first null character or at the end of the bytes.
	 */
	public static String read(byte[] data) {
		int len = 0;
		while (len + 1 < data.length && (data[len] != 0 || data[len + 1] != 0)) {
			len += 2;
		}
		return new String(data, 0, len, StandardCharsets.UTF_16LE);
	}
}
