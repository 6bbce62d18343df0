/*
 * Keeps a type table for keys 1801 to 1814 and fills BASE with a starting value for each key. It
 * also creates DEFAULT as a DefaultTextProperties and wraps BASE in a ShapeStyle as
 * BASE_REFERENCE. The table must be complete before BASE.setProperty runs, because each write is
 * checked against it.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.style.ShapeStyle;

public class TextProperties extends PropertyContainer
{
	private static final SparseArray classByKey;

	public static final TextProperties BASE;

	public static final ShapeStyle BASE_REFERENCE;

	public static final TextProperties DEFAULT;
	

	static
	{
		// classByKey is created before any instance exists, because acceptsValue reads it on every
		// setProperty.
		classByKey = new SparseArray();
		DEFAULT = new DefaultTextProperties();
		BASE = new TextProperties();
		BASE_REFERENCE = new ShapeStyle(TextProperties.BASE);

		// Registers this class's names under base 1800 for use by toString.
		PropertyIdRegistry.getInstance().registerNames(TextProperties.class, 1800);
		
		classByKey.append(1801, WidthValue.class);
		classByKey.append(1802, EnumValue.class);
		classByKey.append(1803, AdjustProperty.class);
		classByKey.append(1804, BaseValue.class);
		classByKey.append(1805, EnumValue.class);
		// 1807 is appended before 1806, and 1810 before 1809. SparseArray.append handles a key
		// smaller than the largest one by inserting it in sorted order, so lookups still work.
		classByKey.append(1807, EnumValue.class);
		classByKey.append(1806, EnumValue.class);
		classByKey.append(1808, EnumValue.class);
		classByKey.append(1810, EnumValue.class);
		classByKey.append(1809, EnumValue.class);
		classByKey.append(1811, EnumValue.class);
		classByKey.append(1812, ProportionValue.class);
		classByKey.append(1813, EnumValue.class);
		classByKey.append(1814, EnumValue.class);
		
		BASE.setProperty(1801, WidthValue.ZERO_EMUS);
		BASE.setProperty(1802, EnumValue.create(PropertyValues.CompoundLineType.SINGLE_LINE));
		// Key 1803 accepts any AdjustProperty, and its default is the first preset.
		BASE.setProperty(1803, AdjustProperty.PRESET_1);
		BASE.setProperty(1804, EmptyValue.getInstance());
		BASE.setProperty(1805, EnumValue.create(PropertyValues.ArrowHeadType.NONE));
		BASE.setProperty(1806, EnumValue.create(PropertyValues.LineEndLength.Small));
		BASE.setProperty(1807, EnumValue.create(PropertyValues.ArrowSize.Small));
		BASE.setProperty(1808, EnumValue.create(PropertyValues.ArrowHeadType.NONE));
		BASE.setProperty(1809, EnumValue.create(PropertyValues.LineEndLength.Small));
		BASE.setProperty(1810, EnumValue.create(PropertyValues.ArrowSize.Small));
		BASE.setProperty(1811, EnumValue.create(PropertyValues.JoinType.Round));
		// Key 1812 starts at a proportion of 0.
		BASE.setProperty(1812, ProportionValue.of(0));
		BASE.setProperty(1813, EnumValue.create(PropertyValues.CapType.Flat));
		BASE.setProperty(1814, EnumValue.create(PropertyValues.LineAlignment.CENTER));
	}

	@Override
	public final boolean acceptsValue(int id, Property value)
	{
		Class valueType = (Class) classByKey.get(id);
		// Refuses every write when read-only. After that, it needs a table entry whose class the
		// value is an instance of.
		return !this.isReadOnly() && valueType != null && valueType.isInstance(value);
	}

	/**
	 * Always false here; subclasses can override it to lock their values.
	 */
	public boolean isReadOnly()
	{
		
		return false;
	}
}
