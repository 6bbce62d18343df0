/*
 * Color holding an int that toRgb returns unchanged, ignoring the context; two IndexColors match
 * when their ints are equal.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.common.PptContext;

class IndexColor extends ColorValue {
	public IndexColor(int index) {
		this.index = index;
	}

	@Override
	public final int toRgb(PptContext context) {return this.index;}

	@Override
	public final boolean matches(Property match) {
		return IndexColor.class.isInstance(match) && this.index == ((IndexColor) match).index;
	}

	@Override
	public String toString() {
		// Hex without padding: an index of 255 prints as 0xff).
		return "0x" + Integer.toHexString(this.index) + ")";
	}

	private int index;
}
