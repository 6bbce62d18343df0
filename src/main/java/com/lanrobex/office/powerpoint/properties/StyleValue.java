package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;

/**
 * A reference to an entry of the theme's fill styles by its index (1 to 999, or 1001 and up
 * for the background fills), drawn in the given colour.
 */
public final class StyleValue extends StyleReference {
	private final int index;
	private final ColorValue color;

	public StyleValue(int index, ColorValue color) {
		this.index = index;
		this.color = color;
	}

	@Override
	public final Property resolve(FontSchemeResolver resolver) {
		return resolver.getFontEntry(index);
	}

	@Override
	public final ColorValue getColor() {
		return color;
	}
}
