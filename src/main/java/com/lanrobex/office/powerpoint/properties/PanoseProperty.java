/*
 * Holds a 10-byte array and matches another PanoseProperty whose bytes are equal by content.
 */
package com.lanrobex.office.powerpoint.properties;

import com.google.common.base.Preconditions;

import java.util.Arrays;

public class PanoseProperty implements Property
{
	private byte[] bytes;

	public PanoseProperty(byte[] ar)
	{
		// Any length other than 10 throws IllegalArgumentException, and a null array throws
		// NullPointerException.
		Preconditions.checkArgument(ar.length == 10);

		this.bytes = ar;
	}

	@Override
	public final boolean matches(Property obj)
	{
		return obj instanceof PanoseProperty && Arrays.equals(this.bytes, ((PanoseProperty) obj).bytes);
	}
	
	@Override
	public String toString()
	{
		return "PANOSE(" + Arrays.toString(bytes) + ")";
	}

}
