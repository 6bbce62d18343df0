/*
 * Holds one int, shares a single instance for zero, and matches by value.
 */
package com.lanrobex.office.powerpoint.properties;

public class IntProperty implements Property
{
	public static final IntProperty ZERO;

	private int value;

	public IntProperty(int var)
	{
		this.value = var;
	}

	public static IntProperty valueOf(int var)
	{
		// For example, valueOf(0) returns ZERO and valueOf(7) builds a new object. The constructor
		// is public, so other zeros can still exist, and they match ZERO anyway.
		return var == 0 ? IntProperty.ZERO : new IntProperty(var);
	}

	public final int getValue()
	{
		return this.value;
	}

	@Override
	public final boolean matches(Property obj)
	{
		return obj instanceof IntProperty && this.value == ((IntProperty) obj).value;
	}
	
	@Override
	public String toString()
	{
		return "I(" + value + ")";
	}

	static
	{
		ZERO = new IntProperty(0);
	}
}
