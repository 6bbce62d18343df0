/*
 * Singleton BulletStyle that matches only itself; the private constructor leaves getInstance as
 * the way to obtain it.
 */
package com.lanrobex.office.powerpoint.properties;

public final class IdentityValue extends BulletStyle {
	@Override
	public final boolean matches(Property match) {return this == match;}

	private static final IdentityValue INSTANCE = new IdentityValue();

	public static IdentityValue getInstance() {return INSTANCE;}

	private IdentityValue() {}
}
