/*
 * Base for values carrying an optional ProportionValue ref; matches and isNone default to false,
 * and NONE is a NullValue that reports isNone.
 */
package com.lanrobex.office.powerpoint.properties;

public abstract class BaseValue implements Property {
	protected ProportionValue ref;

	public static final BaseValue NONE = new NullValue();

	@Override
	public boolean matches(Property match) {return false;}

	public boolean isNone() {return false;}

	public final ProportionValue getRef() {return this.ref;}
}
