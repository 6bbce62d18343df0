/*
 * Property holding a string, compared by content.
 */
package com.lanrobex.office.powerpoint.properties;

public class StringValue implements Property {

	public static final StringValue EMPTY = new StringValue("");

	private String value;

	public StringValue(String value) {
		this.value = value;
	}

	public final String getValue() {
		return value;
	}

	@Override
	public final boolean matches(Property property) {
		// A compareTo result of zero means identical content. A null value on either side throws.
		return property instanceof StringValue && value.compareTo(((StringValue)property).value)==0;
	}

	@Override
	public String toString() {
		return "S("+value+")";
	}
}
