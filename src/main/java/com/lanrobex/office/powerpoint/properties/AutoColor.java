/*
 * A placeholder color that matches any other AutoColor and has no RGB value of its own.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.common.PptContext;

class AutoColor extends ColorValue {
	/**
	 * Always throws, since there is no RGB to compute.
	 */
	@Override
	public final int toRgb(PptContext context) {throw new UnsupportedOperationException();}

	@Override
	public final boolean isPlaceholder() {return true;}

	private AutoColor() {}

	AutoColor(byte unused) {
		this();
	}

	@Override
	public final boolean matches(Property match) {return AutoColor.class.isInstance(match);}

	public String toString() {return "Color(auto)";}
}
