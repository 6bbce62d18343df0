/*
 * The value behind BaseValue.NONE: it reports isNone and matches only itself.
 */
package com.lanrobex.office.powerpoint.properties;

final class NullValue extends BaseValue {
	@Override
	public final boolean isNone() {return true;}

	@Override
	public final boolean matches(Property match) {return match == this;}

	NullValue() {}
}
