package com.lanrobex.office.powerpoint.util2;

/**
 * Roman numerals, as automatic numbers of bullets.
 */
final class RomanNumerals {
	private static final int[] VALUES = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
	private static final String[] NUMERALS = { "m", "cm", "d", "cd", "c", "xc", "l", "xl", "x", "ix", "v", "iv", "i" };

	private RomanNumerals() {
	}

	/**
	 * The number in lower case roman numerals; values below 1 are written as 1.
	 */
	static String toRoman(int n) {
		if (n <= 0) {
			n = 1;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < VALUES.length; i++) {
			while (n >= VALUES[i]) {
				sb.append(NUMERALS[i]);
				n -= VALUES[i];
			}
		}
		return sb.toString();
	}
}
