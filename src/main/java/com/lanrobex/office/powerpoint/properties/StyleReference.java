package com.lanrobex.office.powerpoint.properties;

/**
 * A value of a shape that comes from the theme or is given directly, with the colour it is
 * drawn in (ECMA-376 a:fillRef, a:lnRef, a:effectRef, or a fill of its own).
 */
public abstract class StyleReference implements PropertySource {

	/** The colour the referenced style is drawn in, or null. */
	public abstract ColorValue getColor();

	/** A reference to an entry of the theme's fill styles; null gives no value. */
	public static StyleReference create(StyleValue value) {
		return value == null ? PropertyReference.of(null) : value;
	}

	/** A reference that gives the fill itself. */
	public static StyleReference create(BaseValue fill) {
		return PropertyReference.of(fill);
	}
}
