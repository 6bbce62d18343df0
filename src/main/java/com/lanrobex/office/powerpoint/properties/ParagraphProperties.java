/*
 * Builds the single ParagraphProperties instance, with a table of the value class each key 201 to
 * 221 accepts and a starting value for every key. Its names are registered under base 200. Nothing
 * may be stored before the table is filled, because setProperty asks acceptsValue.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import java.util.ArrayList;

public class ParagraphProperties extends PropertyContainer
{
	private static final SparseArray classByKey;

	public static final ParagraphProperties INSTANCE;

	@Override
	public final boolean acceptsValue(int id, Property value)
	{
		// Returns false for keys missing from the table. A value passes when it is an instance of
		// the registered class or of a subclass.
		Class valueType = (Class) classByKey.get(id);
		return valueType != null && valueType.isInstance(value);
	}

	static
	{
		classByKey = new SparseArray();
		INSTANCE = new ParagraphProperties();
		// Puts this class's names in the shared registry, so that toString can print names instead
		// of raw keys.
		PropertyIdRegistry.getInstance().registerNames(ParagraphProperties.class, 200);

		// Keys are appended in increasing order. Each class here is what acceptsValue will demand
		// for that key from now on.
		classByKey.append(201, WidthValue.class);
		classByKey.append(202, WidthValue.class);
		classByKey.append(203, IntProperty.class);
		classByKey.append(204, WidthValue.class);
		classByKey.append(205, EnumValue.class);
		classByKey.append(206, WidthValue.class);
		classByKey.append(207, BoolProperty.class);
		classByKey.append(208, BoolProperty.class);
		classByKey.append(209, EnumValue.class);
		classByKey.append(210, BoolProperty.class);
		classByKey.append(211, BoolProperty.class);
		classByKey.append(212, WidthValue.class);
		classByKey.append(213, WidthValue.class);
		classByKey.append(214, WidthValue.class);
		classByKey.append(215, ColorValue.class);
		classByKey.append(216, WidthValue.class);
		classByKey.append(217, ObjectValue.class);
		classByKey.append(218, BulletStyle.class);
		classByKey.append(219, TabList.class);
		classByKey.append(220, ObjectValue.class);
		classByKey.append(221, ObjectValue.class);

		// Fills in a default for every key in the table. Any value whose class does not fit the
		// table throws IllegalArgumentException, which would fail class loading.
		ParagraphProperties.INSTANCE.setProperty(201, WidthValue.create(2, 0));
		ParagraphProperties.INSTANCE.setProperty(202, WidthValue.create(2, 0));
		ParagraphProperties.INSTANCE.setProperty(203, IntProperty.ZERO);
		ParagraphProperties.INSTANCE.setProperty(204, WidthValue.create(2, 0));
		ParagraphProperties.INSTANCE.setProperty(205, EnumValue.create(PropertyValues.TextAlignment.Left));
		// This 376300 is the same number that defaultValue returns.
		ParagraphProperties.INSTANCE.setProperty(206, WidthValue.create(2, 376300));
		ParagraphProperties.INSTANCE.setProperty(207, BoolProperty.FALSE);
		ParagraphProperties.INSTANCE.setProperty(208, BoolProperty.TRUE);
		ParagraphProperties.INSTANCE.setProperty(209, EnumValue.create(PropertyValues.VAlignment.Automatic));
		ParagraphProperties.INSTANCE.setProperty(210, BoolProperty.TRUE);
		ParagraphProperties.INSTANCE.setProperty(211, BoolProperty.FALSE);
		ParagraphProperties.INSTANCE.setProperty(212, WidthValue.create(3, 0));
		ParagraphProperties.INSTANCE.setProperty(213, WidthValue.create(3, 0));
		ParagraphProperties.INSTANCE.setProperty(214, WidthValue.create(3, 0));
		ParagraphProperties.INSTANCE.setProperty(215, ColorValue.AUTO);
		ParagraphProperties.INSTANCE.setProperty(216, WidthValue.AUTO);
		// Refers to ShapeProperties.DEFAULT, so ShapeProperties is initialized here if it has not
		// been already.
		ParagraphProperties.INSTANCE.setProperty(217, new ObjectValue(ShapeProperties.DEFAULT));
		ParagraphProperties.INSTANCE.setProperty(218, IdentityValue.getInstance());
		ParagraphProperties.INSTANCE.setProperty(219, new TabList(new ArrayList()));
		// Keys 220 and 221 hold OBJECT_BASE. setProperty lets through any value that OBJECT_BASE
		// matches, without checking the table.
		ParagraphProperties.INSTANCE.setProperty(220, Property.OBJECT_BASE);
		ParagraphProperties.INSTANCE.setProperty(221, Property.OBJECT_BASE);
	}

	/**
	 * Returns the same constant stored as the default for key 206.
	 */
	public static final int defaultValue()
	{
		return 376300;
	}

}
