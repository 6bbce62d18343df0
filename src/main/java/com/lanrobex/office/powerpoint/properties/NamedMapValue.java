/*
 * Property carrying a name and an optional attribute map.
 */
package com.lanrobex.office.powerpoint.properties;

import java.util.Map;

public class NamedMapValue implements Property {

	private String name;
	private Map attributes;

	/**
	 * Leaves attributes null, so getAttributes returns null for values built this way.
	 */
	public NamedMapValue(String name) {
		this.name = name;
	}

	public NamedMapValue(String name, Map attributes) {
		this.name = name;
		this.attributes = attributes;
	}

	public final Map getAttributes() {
		return attributes;
	}

	@Override
	public final boolean matches(Property property) {
		// Matching looks only at the names and ignores the attribute maps. A null name would throw
		// here.
		if (NamedMapValue.class.isInstance(property)) {
			NamedMapValue other = (NamedMapValue) property;
			return name.equals(other.name);
		}
		return false;
	}

	public final String getName() {
		return name;
	}

}
