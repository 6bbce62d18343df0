/*
 * Keeps a type table for keys 1701 to 1713 and a shared DEFAULT instance, which is a
 * DefaultShapeProperties. Writes are refused while isReadOnly returns true. Its names are
 * registered under base 1700.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public class ShapeProperties extends PropertyContainer
{
	private static final SparseArray classByKey;

	public static final ShapeProperties DEFAULT;

	static
	{
		classByKey = new SparseArray();
		DEFAULT = new DefaultShapeProperties();
		PropertyIdRegistry.getInstance().registerNames(ShapeProperties.class, 1700);
		
		classByKey.append(1701, StringValue.class);
		classByKey.append(1702, IntProperty.class);
		classByKey.append(1703, PanoseProperty.class);
		classByKey.append(1704, EnumValue.class);
		classByKey.append(1705, IntProperty.class);
		classByKey.append(1706, ArrayPairProperty.class);
		classByKey.append(1707, StringValue.class);
		classByKey.append(1708, BoolProperty.class);
		classByKey.append(1709, BoolProperty.class);
		classByKey.append(1710, BoolProperty.class);
		classByKey.append(1711, BoolProperty.class);
		classByKey.append(1712, BoolProperty.class);
		classByKey.append(1713, StringValue.class);
	}

	@Override
	public final boolean acceptsValue(int id, Property prop)
	{
		Class cls = (Class)classByKey.get(id);
		// Checks read-only first. After that, the key must be in the table and the value must be
		// an instance of its class.
		return !this.isReadOnly() && cls != null && cls.isInstance(prop);
	}

	/**
	 * Subclasses that return true here make setProperty throw for every value except those that
	 * OBJECT_BASE matches.
	 */
	public boolean isReadOnly()
	{
		return false;
	}

}
