package com.lanrobex.office.powerpoint.properties;

/**
 * A {@link StyleReference} that the converters make, resolving the value as they need.
 */
public abstract class ValueProvider extends StyleReference {

	/** A provider that gives the value itself and no colour. */
	public static ValueProvider of(Property value) {
		return PropertyReference.of(value);
	}
}
