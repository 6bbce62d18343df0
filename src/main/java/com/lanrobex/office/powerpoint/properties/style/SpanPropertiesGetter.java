/*
 * Reads character properties from one property set by id. The getter methods of the base class are
 * built on findProperty.
 */
package com.lanrobex.office.powerpoint.properties.style;

import com.lanrobex.office.powerpoint.properties.BasicPropertyTypes;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.style.SpanPropertiesGetterBase;

/**
 * Reads the character properties of one property set, without inheritance.
 */
public final class SpanPropertiesGetter extends SpanPropertiesGetterBase {
	/**
	 * This is the only set consulted; lookups never fall back to a parent set.
	 */
	private final BasicPropertyTypes properties;

	public SpanPropertiesGetter(BasicPropertyTypes properties) {
		this.properties = properties;
	}

	/**
	 * Returns whatever the set's lookup returns for the id, including null when nothing is stored.
	 */
	@Override
	protected final Property findProperty(int id) {
		return properties.lookup(id);
	}
}
