/*
 * Color that names a ColorId and resolves it at use: toRgb asks the context for the color under
 * that id and converts that color in turn.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.common.ColorId;
import com.lanrobex.office.powerpoint.common.PptContext;

class StyleColorRef extends ColorValue {
	@Override
	public final boolean matches(Property match) {
		boolean eq = false;
		if (StyleColorRef.class.isInstance(match)) {
			eq = this.colorId == ((StyleColorRef) match).colorId;
		} else if (DefaultStyleColor.class.isInstance(match)) {
			// A DefaultStyleColor counts as a reference to ColorId.StyleColor, the reverse of
			// DefaultStyleColor.matches.
			eq = this.colorId == ColorId.StyleColor;
		}
		return eq;
	}

	public StyleColorRef(ColorId id) {
		colorId = id;
	}

	public String toString() {
		return "Color(" + colorId + ")";
	}

	@Override
	public final int toRgb(PptContext context) {
		return context.getColor(colorId).toRgb(context);
	}

	ColorId colorId;
}
