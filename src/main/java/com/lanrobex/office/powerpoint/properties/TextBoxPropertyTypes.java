/*
 * Declares value classes and defaults for text box property ids 1901 to 1921 in a shared INSTANCE,
 * and builds HANDLER, a ParagraphAccessor over that instance. The static block registers names for
 * this class's int fields valued 1900 or more. It then fills the id-to-class table in increasing
 * order and stores one default per id. acceptsValue admits a value only if it is an instance of
 * the class listed for its id, so unknown ids and null values fail.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.enums.AnchorKind;
import com.lanrobex.office.powerpoint.properties.enums.FitKind;
import com.lanrobex.office.powerpoint.properties.enums.OverflowKind;
import com.lanrobex.office.powerpoint.properties.enums.TextDirection;
import com.lanrobex.office.powerpoint.style.ParagraphAccessor;

public class TextBoxPropertyTypes extends PropertyContainer
{
	private static final SparseArray typesById;
	public static final TextBoxPropertyTypes INSTANCE;
	/**
	 * Built over INSTANCE right after it is created, before the type table and the defaults are
	 * filled in.
	 */
	public static final ParagraphAccessor HANDLER;

	@Override
	public final boolean acceptsValue(final int n, final Property property) {
		final Class clazz = (Class) TextBoxPropertyTypes.typesById.get(n);
		return clazz != null && clazz.isInstance(property);
	}

	static {
		INSTANCE = new TextBoxPropertyTypes();
		HANDLER = new ParagraphAccessor(TextBoxPropertyTypes.INSTANCE);
		typesById = new SparseArray();
		PropertyIdRegistry.getInstance().registerNames(TextBoxPropertyTypes.class, 1900);
		// 1901 is the only IndexValue id, and 1920 and 1921 are the ProportionValue ids.
		TextBoxPropertyTypes.typesById.append(1901, IndexValue.class);
		TextBoxPropertyTypes.typesById.append(1902, BoolProperty.class);
		TextBoxPropertyTypes.typesById.append(1903, EnumValue.class);
		TextBoxPropertyTypes.typesById.append(1904, EnumValue.class);
		TextBoxPropertyTypes.typesById.append(1905, EnumValue.class);
		TextBoxPropertyTypes.typesById.append(1906, BoolProperty.class);
		TextBoxPropertyTypes.typesById.append(1907, WidthValue.class);
		TextBoxPropertyTypes.typesById.append(1908, WidthValue.class);
		TextBoxPropertyTypes.typesById.append(1909, WidthValue.class);
		TextBoxPropertyTypes.typesById.append(1910, WidthValue.class);
		TextBoxPropertyTypes.typesById.append(1911, IntProperty.class);
		TextBoxPropertyTypes.typesById.append(1912, WidthValue.class);
		TextBoxPropertyTypes.typesById.append(1913, BoolProperty.class);
		TextBoxPropertyTypes.typesById.append(1914, BoolProperty.class);
		TextBoxPropertyTypes.typesById.append(1915, EnumValue.class);
		TextBoxPropertyTypes.typesById.append(1916, BoolProperty.class);
		TextBoxPropertyTypes.typesById.append(1917, BoolProperty.class);
		TextBoxPropertyTypes.typesById.append(1918, BoolProperty.class);
		TextBoxPropertyTypes.typesById.append(1919, EnumValue.class);
		TextBoxPropertyTypes.typesById.append(1920, ProportionValue.class);
		TextBoxPropertyTypes.typesById.append(1921, ProportionValue.class);
		TextBoxPropertyTypes.INSTANCE.setProperty(1901, IndexValue.ZERO2);
		TextBoxPropertyTypes.INSTANCE.setProperty(1902, BoolProperty.FALSE);
		// Both 1903 and 1904 start as OverflowKind.Overflow.
		TextBoxPropertyTypes.INSTANCE.setProperty(1903, EnumValue.create(OverflowKind.Overflow));
		TextBoxPropertyTypes.INSTANCE.setProperty(1904, EnumValue.create(OverflowKind.Overflow));
		TextBoxPropertyTypes.INSTANCE.setProperty(1905, EnumValue.create(TextDirection.Horizontal));
		TextBoxPropertyTypes.INSTANCE.setProperty(1906, BoolProperty.TRUE);
		// 1907 and 1909 share one width, and 1908 and 1910 share another of half that size; all
		// are built with the same first argument 2.
		TextBoxPropertyTypes.INSTANCE.setProperty(1907, WidthValue.create(2, 91440));
		TextBoxPropertyTypes.INSTANCE.setProperty(1908, WidthValue.create(2, 45720));
		TextBoxPropertyTypes.INSTANCE.setProperty(1909, WidthValue.create(2, 91440));
		TextBoxPropertyTypes.INSTANCE.setProperty(1910, WidthValue.create(2, 45720));
		// 1911 defaults to the integer 1, and 1912 defaults to a width of zero.
		TextBoxPropertyTypes.INSTANCE.setProperty(1911, IntProperty.valueOf(1));
		TextBoxPropertyTypes.INSTANCE.setProperty(1912, WidthValue.create(2, 0));
		TextBoxPropertyTypes.INSTANCE.setProperty(1913, BoolProperty.FALSE);
		TextBoxPropertyTypes.INSTANCE.setProperty(1914, BoolProperty.FALSE);
		TextBoxPropertyTypes.INSTANCE.setProperty(1915, EnumValue.create(AnchorKind.TOP_LEFT));
		TextBoxPropertyTypes.INSTANCE.setProperty(1916, BoolProperty.FALSE);
		TextBoxPropertyTypes.INSTANCE.setProperty(1917, BoolProperty.FALSE);
		TextBoxPropertyTypes.INSTANCE.setProperty(1918, BoolProperty.FALSE);
		TextBoxPropertyTypes.INSTANCE.setProperty(1919, EnumValue.create(FitKind.ShapeFix));
		// Both proportions start at HUNDRED_PERCENT, the value 100000.
		TextBoxPropertyTypes.INSTANCE.setProperty(1920, ProportionValue.HUNDRED_PERCENT);
		TextBoxPropertyTypes.INSTANCE.setProperty(1921, ProportionValue.HUNDRED_PERCENT);
	}
}
