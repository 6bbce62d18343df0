/*
 * Wraps one fixed value and returns it for any resolver. It carries no colour.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;

/**
 * Gives a fixed value, whatever the theme.
 */
public final class PropertyReference extends ValueProvider {
	private final Property value;

	private PropertyReference(Property value) {
		this.value = value;
	}

	public static PropertyReference of(Property value) {
		return new PropertyReference(value);
	}

	@Override
	public final Property resolve(FontSchemeResolver resolver) {
		return value;
	}

	/**
	 * Always returns null, because the wrapped value is fixed rather than a theme style drawn in a
	 * colour.
	 */
	@Override
	public final ColorValue getColor() {
		return null;
	}
}
