package com.lanrobex.office.powerpoint.properties;

/**
 * Two arrays of numbers kept together, as the font signature's two bit fields.
 */
public final class ArrayPair {
	final int[] first;
	final int[] second;

	public ArrayPair(int[] first, int[] second) {
		this.first = first;
		this.second = second;
	}
}
