/*
 * Wraps an enum constant as a property; getValue returns the constant and toString shows it.
 */
package com.lanrobex.office.powerpoint.properties;

public class EnumValue implements Property {
	protected Enum value;
	public EnumValue(Enum value) {
		super();
		this.value = value;
	}

	@Override
	public final boolean matches(Property p) {
		// Matches another EnumValue whose constant compares equal, that is, the same constant.
		return p instanceof EnumValue && value.compareTo(((EnumValue) p).value) == 0;
	}

	public static EnumValue create(Enum value) {return new EnumValue(value);}

	public final Enum getValue() {return this.value;}

	@Override
	public String toString() {
		return value.toString();
	}
}
