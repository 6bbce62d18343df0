package com.lanrobex.office.powerpoint.properties;

/**
 * A line dash pattern of its own (ECMA-376 a:custDash): dash and space lengths in line widths.
 */
public final class CustomDashValue extends AdjustProperty
{
	private final int[] values;

	public CustomDashValue(int[] values)
	{
		this.values = values == null ? new int[0] : values;
	}

	@Override
	public final int[] getValues()
	{
		return values;
	}
}
