/*
 * Color for the default style color, with no RGB of its own; it matches other instances and any
 * StyleColorRef whose id is ColorId.StyleColor.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.common.ColorId;
import com.lanrobex.office.powerpoint.common.PptContext;

class DefaultStyleColor extends ColorValue {
	@Override
	public final int toRgb(PptContext context) {throw new UnsupportedOperationException();}

	@Override
	public final boolean matches(Property match) {
		boolean eq = false;
		if (DefaultStyleColor.class.isInstance(match)) {
			eq = true;
		} else if (StyleColorRef.class.isInstance(match)) {
			eq = ((StyleColorRef) match).colorId == ColorId.StyleColor;
		}
		return eq;
	}

	private DefaultStyleColor() {}

	DefaultStyleColor(byte unused) {
		this();
	}
}
