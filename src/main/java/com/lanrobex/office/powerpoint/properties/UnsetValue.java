/*
 * Shared BaseValue that matches only itself, obtained through getInstance.
 */
package com.lanrobex.office.powerpoint.properties;

public final class UnsetValue extends BaseValue {
	@Override
	public final boolean matches(Property match) {return this == match;}

	private static final UnsetValue INSTANCE = new UnsetValue();

	public static final UnsetValue getInstance() {return INSTANCE;}
}
