/*
 * Holds the default value and the required value class for each basic property id from 101 to 132.
 * The static block builds the shared INSTANCE and a span getter over it, and registers names for
 * this class's int fields valued 100 or more with PropertyIdRegistry. It then maps each id to a
 * class in typesById and stores one default per id on INSTANCE. acceptsValue consults that map, so
 * a value fits an id only if it is an instance of the class appended for it, and ids without an
 * entry accept nothing.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.PropertyValues.CapsType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.EffectType;
import com.lanrobex.office.powerpoint.properties.PropertyValues.LineDecoration;
import com.lanrobex.office.powerpoint.properties.enums.TextAlignKind;
import com.lanrobex.office.powerpoint.properties.style.SpanPropertiesGetter;
import com.lanrobex.office.powerpoint.style.SpanPropertiesGetterBase;

public class BasicPropertyTypes extends PropertyContainer
{
	/**
	 * Maps a property id to the Class its value must be an instance of. It is filled once in the
	 * static block with ids in increasing order, so each append lands at the end.
	 */
	private static final SparseArray typesById;
	/**
	 * Single shared container, which receives one default for each id from 101 to 132 in the
	 * static block.
	 */
	public static final BasicPropertyTypes INSTANCE;
	/**
	 * Span properties getter built over INSTANCE before any default has been stored on it.
	 */
	public static final SpanPropertiesGetterBase DEFAULT_HANDLER;

	@Override
	public final boolean acceptsValue(final int n, final Property property) {
		// Looks up the class for id n. Unknown ids give null and are rejected, and isInstance also
		// rejects a null property. Example: id 114 maps to ColorValue, so ColorValue.BLACK fits
		// but a BoolProperty does not.
		final Class clazz = (Class) BasicPropertyTypes.typesById.get(n);
		return clazz != null && clazz.isInstance(property);
	}

	static {
		INSTANCE = new BasicPropertyTypes();
		DEFAULT_HANDLER = new SpanPropertiesGetter(BasicPropertyTypes.INSTANCE);
		typesById = new SparseArray();
		// Names every public static final int field of this class valued 100 or more, so
		// PropertyIdRegistry.getName can label these ids.
		PropertyIdRegistry.getInstance().registerNames(BasicPropertyTypes.class, 100);
		// The type table is filled completely before any default is stored, so acceptsValue
		// already knows every id while the defaults go in.
		BasicPropertyTypes.typesById.append(101, BoolProperty.class);
		BasicPropertyTypes.typesById.append(102, LocaleProperty.class);
		BasicPropertyTypes.typesById.append(103, LocaleProperty.class);
		BasicPropertyTypes.typesById.append(104, WidthValue.class);
		BasicPropertyTypes.typesById.append(105, BoolProperty.class);
		BasicPropertyTypes.typesById.append(106, BoolProperty.class);
		BasicPropertyTypes.typesById.append(107, BaseValue.class);
		BasicPropertyTypes.typesById.append(108, ObjectValue.class);
		BasicPropertyTypes.typesById.append(109, ObjectValue.class);
		BasicPropertyTypes.typesById.append(110, EnumValue.class);
		BasicPropertyTypes.typesById.append(111, ObjectValue.class);
		BasicPropertyTypes.typesById.append(112, BaseValue.class);
		BasicPropertyTypes.typesById.append(113, EnumValue.class);
		BasicPropertyTypes.typesById.append(114, ColorValue.class);
		BasicPropertyTypes.typesById.append(115, WidthValue.class);
		BasicPropertyTypes.typesById.append(116, EnumValue.class);
		BasicPropertyTypes.typesById.append(117, WidthValue.class);
		BasicPropertyTypes.typesById.append(118, BoolProperty.class);
		BasicPropertyTypes.typesById.append(119, WidthValue.class);
		BasicPropertyTypes.typesById.append(120, BoolProperty.class);
		BasicPropertyTypes.typesById.append(121, BoolProperty.class);
		BasicPropertyTypes.typesById.append(122, BoolProperty.class);
		BasicPropertyTypes.typesById.append(123, BoolProperty.class);
		BasicPropertyTypes.typesById.append(124, IntProperty.class);
		BasicPropertyTypes.typesById.append(125, StringValue.class);
		BasicPropertyTypes.typesById.append(126, ObjectValue.class);
		BasicPropertyTypes.typesById.append(127, ObjectValue.class);
		BasicPropertyTypes.typesById.append(128, ObjectValue.class);
		BasicPropertyTypes.typesById.append(129, ObjectValue.class);
		BasicPropertyTypes.typesById.append(130, ObjectValue.class);
		BasicPropertyTypes.typesById.append(131, ObjectValue.class);
		BasicPropertyTypes.typesById.append(132, EnumValue.class);
		// 120 is the only flag that starts true. Ids 109 and 124 through 131 start as
		// Property.UNSET rather than as a concrete value.
		BasicPropertyTypes.INSTANCE.setProperty(101, BoolProperty.FALSE);
		BasicPropertyTypes.INSTANCE.setProperty(102, LocaleProperty.SYSTEM_LOCALE);
		BasicPropertyTypes.INSTANCE.setProperty(103, LocaleProperty.SYSTEM_LOCALE);
		BasicPropertyTypes.INSTANCE.setProperty(104, WidthValue.create(3, 1800));
		BasicPropertyTypes.INSTANCE.setProperty(105, BoolProperty.FALSE);
		BasicPropertyTypes.INSTANCE.setProperty(106, BoolProperty.FALSE);
		// 107 is declared as BaseValue, and its default wraps ColorValue.BLACK in a TypedProperty.
		BasicPropertyTypes.INSTANCE.setProperty(107, new TypedProperty(ColorValue.BLACK));
		BasicPropertyTypes.INSTANCE.setProperty(108, ObjectValue.create(TextProperties.BASE));
		BasicPropertyTypes.INSTANCE.setProperty(109, Property.UNSET);
		BasicPropertyTypes.INSTANCE.setProperty(110, EnumValue.create(LineDecoration.NONE));
		BasicPropertyTypes.INSTANCE.setProperty(111, ObjectValue.create(TextProperties.DEFAULT));
		BasicPropertyTypes.INSTANCE.setProperty(112, BaseValue.NONE);
		BasicPropertyTypes.INSTANCE.setProperty(113, EnumValue.create(EffectType.None));
		BasicPropertyTypes.INSTANCE.setProperty(114, ColorValue.TRANSPARENT);
		BasicPropertyTypes.INSTANCE.setProperty(115, WidthValue.ZERO_POINTS);
		BasicPropertyTypes.INSTANCE.setProperty(116, EnumValue.create(CapsType.None));
		BasicPropertyTypes.INSTANCE.setProperty(117, WidthValue.create(3, 0));
		BasicPropertyTypes.INSTANCE.setProperty(118, BoolProperty.FALSE);
		BasicPropertyTypes.INSTANCE.setProperty(119, WidthValue.create(1, 0));
		BasicPropertyTypes.INSTANCE.setProperty(120, BoolProperty.TRUE);
		BasicPropertyTypes.INSTANCE.setProperty(121, BoolProperty.FALSE);
		BasicPropertyTypes.INSTANCE.setProperty(122, BoolProperty.FALSE);
		BasicPropertyTypes.INSTANCE.setProperty(123, BoolProperty.FALSE);
		BasicPropertyTypes.INSTANCE.setProperty(124, Property.UNSET);
		BasicPropertyTypes.INSTANCE.setProperty(125, Property.UNSET);
		BasicPropertyTypes.INSTANCE.setProperty(126, Property.UNSET);
		BasicPropertyTypes.INSTANCE.setProperty(127, Property.UNSET);
		BasicPropertyTypes.INSTANCE.setProperty(128, Property.UNSET);
		BasicPropertyTypes.INSTANCE.setProperty(129, Property.UNSET);
		BasicPropertyTypes.INSTANCE.setProperty(130, Property.UNSET);
		BasicPropertyTypes.INSTANCE.setProperty(131, Property.UNSET);
		BasicPropertyTypes.INSTANCE.setProperty(132, EnumValue.create(TextAlignKind.None));
	}
}
