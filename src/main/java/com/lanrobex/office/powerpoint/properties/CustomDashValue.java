package com.lanrobex.office.powerpoint.properties;

/**
 * A line dash pattern of its own (ECMA-376 a:custDash): dash and space lengths in line widths.
 * Without values (LineConverter does not read the a:ds stops) it is a dash with no space: a solid line.
 */
public final class CustomDashValue extends AdjustProperty
{
	private final int[] values;

	public CustomDashValue(int[] values)
	{
		this.values = values == null ? new int[] {1, 0} : values;
	}

	@Override
	public final int[] getValues()
	{
		return values;
	}
}
