/*
 * Holds a boolean, with one shared instance for each value that of hands out. Matching compares
 * the stored values, so a matching instance need not be one of the two shared ones.
 */
package com.lanrobex.office.powerpoint.properties;

public class BoolProperty implements Property
{
	public static final BoolProperty FALSE;

	public static final BoolProperty TRUE;

	private boolean value;

	private BoolProperty(boolean var)
	{
		this.value = var;
	}

	/**
	 * Never allocates; this is the only public way to get an instance, since the constructor is
	 * private.
	 */
	public static BoolProperty of(boolean var)
	{
		return var ? BoolProperty.TRUE : BoolProperty.FALSE;
	}

	public final boolean getValue()
	{
		return this.value;
	}

	@Override
	public final boolean matches(Property obj)
	{
		return obj instanceof BoolProperty && this.value == ((BoolProperty)obj).value;
	}
	
	@Override
	public String toString()
	{
		return this.value ? "TRUE" : "FALSE";
	}
	
	static
	{
		FALSE = new BoolProperty(false);
		TRUE = new BoolProperty(true);
	}
}
