/*
 * Builds a single LineProperties instance whose keys 804 and 805 to 813 accept only ObjectValue.
 * Each of these keys starts out holding an ObjectValue of ParagraphProperties.INSTANCE. REFERENCE
 * wraps that instance in a DefaultLevelStyleChain.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.style.LevelStyleChain;

public final class LineProperties extends PropertyContainer
{
	private static final SparseArray classByKey;
	public static final LineProperties INSTANCE;
	public static final LevelStyleChain REFERENCE;
	public static final int[] KEYS;

	@Override
	public final boolean acceptsValue(int id, Property value)
	{
		Class valueType = (Class) classByKey.get(id);
		return valueType != null && valueType.isInstance(value);
	}

	static
	{
		classByKey = new SparseArray();
		INSTANCE = new LineProperties();
		REFERENCE = new DefaultLevelStyleChain(LineProperties.INSTANCE);
		PropertyIdRegistry.getInstance().registerNames(ParagraphProperties.class, 800);

		KEYS = new int[] { 805, 806, 807, 808, 809, 810, 811, 812, 813 };

		// The type table has to be filled before the setProperty calls below, because setProperty
		// checks each value through acceptsValue.
		classByKey.append(804, ObjectValue.class);
		int[] keys = LineProperties.KEYS;
		int keyCount = keys.length;
		for (int i = 0; i < keyCount; ++i)
		{
			int key = keys[i];
			classByKey.append(key, ObjectValue.class);
		}

		// Key 804 and all nine KEYS entries get the same starting value.
		LineProperties.INSTANCE.setProperty(804, ObjectValue.create(ParagraphProperties.INSTANCE));
		keys = LineProperties.KEYS;
		keyCount = keys.length;
		for (int i = 0; i < keyCount; ++i)
		{
			int key = keys[i];
			LineProperties.INSTANCE.setProperty(key, ObjectValue.create(ParagraphProperties.INSTANCE));
		}
	}
}
