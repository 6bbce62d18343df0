/*
 * Wraps an ArrayPair and treats two wrappers as matching when both arrays of their pairs are equal
 * by content.
 */
package com.lanrobex.office.powerpoint.properties;

import java.util.Arrays;

public class ArrayPairProperty implements Property
{
	private ArrayPair pair;



	public ArrayPairProperty(ArrayPair pair)
	{
		this.pair = pair;

	}

	@Override
	public final boolean matches(Property obj)
	{
		if (obj instanceof ArrayPairProperty)
		{
			ArrayPair other = (((ArrayPairProperty) obj).pair);
			// Both the first and the second arrays must be equal by content; sharing the pair
			// object is not required.
			return Arrays.equals(other.first, this.pair.first)
					&& Arrays.equals(other.second, this.pair.second);
		}
		return false;
	}
}
