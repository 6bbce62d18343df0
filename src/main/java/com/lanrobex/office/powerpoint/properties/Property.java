package com.lanrobex.office.powerpoint.properties;

/**
 * A value kept in a property set under an integer id.
 */
public interface Property {

	/** Whether this value equals the given one. */
	boolean matches(Property property);
}
