/*
 * Holds a ColorValue, and optionally a ProportionValue kept in the inherited ref field. Matching
 * compares only the colors.
 */
package com.lanrobex.office.powerpoint.properties;

public final class TypedProperty extends BaseValue
{
	private ColorValue value;

	public TypedProperty(ColorValue value)
	{
		this.value = value;
	}

	/**
	 * Sets ref as well. The first constructor leaves ref as it was, and matches ignores ref either
	 * way.
	 */
	public TypedProperty(ColorValue value, ProportionValue var)
	{
		this.value = value;
		this.ref = var;
	}

	@Override
	public final boolean matches(Property obj)
	{
		// Delegates to ColorValue.matches. Two instances with the same color but different ref
		// values still match.
		return obj instanceof TypedProperty && ((TypedProperty)obj).value.matches(value);
	}
	
	public final ColorValue getValue()
	{
		return this.value;
	}
}
