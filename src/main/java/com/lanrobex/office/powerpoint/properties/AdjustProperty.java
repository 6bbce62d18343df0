/*
 * Defines an abstract property whose identity is an int array supplied by each subclass. Two
 * instances match when their arrays are equal element by element, whatever subclass each one is.
 * Twelve shared preset instances are built once, when the class is first loaded.
 */
package com.lanrobex.office.powerpoint.properties;

import java.util.Arrays;

public abstract class AdjustProperty implements Property
{
	public static final AdjustProperty PRESET_1;
	public static final AdjustProperty PRESET_2;
	public static final AdjustProperty PRESET_3;
	public static final AdjustProperty PRESET_4;
	public static final AdjustProperty PRESET_5;
	public static final AdjustProperty PRESET_6;
	public static final AdjustProperty PRESET_7;
	public static final AdjustProperty PRESET_8;
	public static final AdjustProperty PRESET_9;
	public static final AdjustProperty PRESET_10;
	public static final AdjustProperty PRESET_11;
	public static final AdjustProperty PRESET_12;

	public AdjustProperty()
	{
		super();
	}

	/**
	 * Supplies the array that matches compares. Two presets that return equal arrays count as the
	 * same property.
	 */
	public abstract int[] getValues();

	@Override
	public final boolean matches(Property obj)
	{
		// Fails for null or for any other Property kind. Otherwise it compares the two arrays by
		// content, not by reference.
		if (obj instanceof AdjustProperty)
		{
			int[] other = ((AdjustProperty) obj).getValues();
			if (Arrays.equals(this.getValues(), other))
			{
				return true;
			}
		}
		return false;
	}

	static
	{
		PRESET_1 = new AdjustPreset1();
		PRESET_2 = new AdjustPreset2();
		PRESET_3 = new AdjustPreset3();
		PRESET_4 = new AdjustPreset4();
		PRESET_5 = new AdjustPreset5();
		PRESET_6 = new AdjustPreset6();
		PRESET_7 = new AdjustPreset7();
		PRESET_8 = new AdjustPreset8();
		PRESET_9 = new AdjustPreset9();
		PRESET_10 = new AdjustPreset10();
		PRESET_11 = new AdjustPreset11();
		PRESET_12 = new AdjustPreset12();
	}
}
