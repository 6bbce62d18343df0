/*
 * Bullet value pairing an AutoNumberType with an integer index, matched on both parts.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.properties.enums.AutoNumberType;

public final class EnumPropertyValue extends BulletValue {

	private AutoNumberType enumValue;
	private int index;

	private EnumPropertyValue(AutoNumberType enumValue, int index) {
		this.enumValue = enumValue;
		this.index = index;
	}

	/**
	 * Uses index 1 when none is given, so of(t) matches of(t, 1) but not of(t, 2).
	 */
	public static EnumPropertyValue of(AutoNumberType value) {
		return new EnumPropertyValue(value, 1);
	}

	public static EnumPropertyValue of(AutoNumberType value, int index) {
		return new EnumPropertyValue(value, index);
	}

	public final AutoNumberType getEnumValue() {
		return this.enumValue;
	}

	@Override
	public final boolean matches(Property property) {
		// Enum constants are compared by identity, which is exact for enums. Any other property
		// type never matches.
		if (property instanceof EnumPropertyValue) {
			EnumPropertyValue other = (EnumPropertyValue) property;
			return other.enumValue==this.enumValue && other.index==this.index;
		}
		return false;
	}

	public final int getIndex() {
		return this.index;
	}
}
