/*
 * Singleton value that matches only itself; the constructor is private, so it is reached through
 * getInstance.
 */
package com.lanrobex.office.powerpoint.properties;

public final class EmptyValue extends BaseValue {
	@Override
	public final boolean matches(Property m) {return this == m;}

	private static final EmptyValue INSTANCE = new EmptyValue();

	public static final EmptyValue getInstance() {return INSTANCE;}

	private EmptyValue() {}
}
