/*
 * Wraps a PropertySource and defers to it: resolve hands the FontSchemeResolver to the source and
 * returns its result.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.fontscheme.FontSchemeResolver;

public class DelegatingValue implements Property {
	private PropertySource value;

	public DelegatingValue(PropertySource value) {
		this.value = value;
	}

	@Override
	public final boolean matches(Property match) {
		// Matching is by source identity, not equality: two wrappers match only if they hold the
		// very same PropertySource.
		return DelegatingValue.class.isInstance(match) && ((DelegatingValue) match).value == value;
	}

	public static DelegatingValue create(PropertySource value) {return new DelegatingValue(value);}

	public final Property resolve(FontSchemeResolver resolver) {return value.resolve(resolver);}
}
