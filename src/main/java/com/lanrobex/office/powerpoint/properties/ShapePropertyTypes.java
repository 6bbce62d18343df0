/*
 * Declares value classes and defaults for shape property ids 2201 to 2229 in a shared INSTANCE.
 * The static block creates the type table, then INSTANCE, and registers names for this class's int
 * fields valued 2200 or more. It then appends every id with its required class in increasing order
 * and finally stores one default per id. acceptsValue lets a value through only when it is an
 * instance of the class listed for its id, so a null value or an unknown id is refused.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.enums.ShowType;
import com.lanrobex.office.powerpoint.properties.enums.SlideSizeType;
import com.lanrobex.office.powerpoint.properties.enums.ViewType;

public class ShapePropertyTypes extends PropertyContainer
{
	/**
	 * Id-to-class table read by acceptsValue, with each id appended once.
	 */
	private static final SparseArray typesById;
	public static final ShapePropertyTypes INSTANCE;

	@Override
	public final boolean acceptsValue(final int n, final Property property) {
		final Class clazz = (Class) ShapePropertyTypes.typesById.get(n);
		return clazz != null && clazz.isInstance(property);
	}

	static {
		typesById = new SparseArray();
		INSTANCE = new ShapePropertyTypes();
		PropertyIdRegistry.getInstance().registerNames(ShapePropertyTypes.class, 2200);
		ShapePropertyTypes.typesById.append(2201, IntProperty.class);
		ShapePropertyTypes.typesById.append(2202, WidthValue.class);
		ShapePropertyTypes.typesById.append(2203, WidthValue.class);
		ShapePropertyTypes.typesById.append(2204, EnumValue.class);
		ShapePropertyTypes.typesById.append(2205, WidthValue.class);
		ShapePropertyTypes.typesById.append(2206, WidthValue.class);
		ShapePropertyTypes.typesById.append(2207, BoolProperty.class);
		ShapePropertyTypes.typesById.append(2208, BoolProperty.class);
		// 2209 takes a ProportionValue, whose units are thousandths of a percent.
		ShapePropertyTypes.typesById.append(2209, ProportionValue.class);
		ShapePropertyTypes.typesById.append(2210, BoolProperty.class);
		ShapePropertyTypes.typesById.append(2211, BoolProperty.class);
		ShapePropertyTypes.typesById.append(2212, BoolProperty.class);
		ShapePropertyTypes.typesById.append(2213, BoolProperty.class);
		ShapePropertyTypes.typesById.append(2214, BoolProperty.class);
		ShapePropertyTypes.typesById.append(2215, BoolProperty.class);
		ShapePropertyTypes.typesById.append(2216, BoolProperty.class);
		ShapePropertyTypes.typesById.append(2217, IntProperty.class);
		ShapePropertyTypes.typesById.append(2218, LocaleProperty.class);
		ShapePropertyTypes.typesById.append(2219, StringValue.class);
		ShapePropertyTypes.typesById.append(2220, StringValue.class);
		ShapePropertyTypes.typesById.append(2221, ObjectValue.class);
		ShapePropertyTypes.typesById.append(2222, ObjectValue.class);
		ShapePropertyTypes.typesById.append(2223, ObjectValue.class);
		ShapePropertyTypes.typesById.append(2224, EnumValue.class);
		ShapePropertyTypes.typesById.append(2225, ListProperty.class);
		ShapePropertyTypes.typesById.append(2226, ColorValue.class);
		ShapePropertyTypes.typesById.append(2227, ObjectValue.class);
		ShapePropertyTypes.typesById.append(2228, EnumValue.class);
		ShapePropertyTypes.typesById.append(2229, ObjectValue.class);
		// Defaults are stored only after the table is complete, so each id already has its
		// required class.
		ShapePropertyTypes.INSTANCE.setProperty(2201, IntProperty.valueOf(1));
		// 2202 and 2206 share one width and 2203 and 2205 share another, all built with the same
		// first argument 2.
		ShapePropertyTypes.INSTANCE.setProperty(2202, WidthValue.create(2, 9144000));
		ShapePropertyTypes.INSTANCE.setProperty(2203, WidthValue.create(2, 6858000));
		ShapePropertyTypes.INSTANCE.setProperty(2204, EnumValue.create(SlideSizeType.CUSTOM));
		ShapePropertyTypes.INSTANCE.setProperty(2205, WidthValue.create(2, 6858000));
		ShapePropertyTypes.INSTANCE.setProperty(2206, WidthValue.create(2, 9144000));
		ShapePropertyTypes.INSTANCE.setProperty(2207, BoolProperty.FALSE);
		ShapePropertyTypes.INSTANCE.setProperty(2208, BoolProperty.FALSE);
		// 50000 thousandths of a percent is 50 percent. ProportionValue.of returns a new object
		// because the value is not zero.
		ShapePropertyTypes.INSTANCE.setProperty(2209, ProportionValue.of(50000));
		ShapePropertyTypes.INSTANCE.setProperty(2210, BoolProperty.FALSE);
		ShapePropertyTypes.INSTANCE.setProperty(2211, BoolProperty.TRUE);
		ShapePropertyTypes.INSTANCE.setProperty(2212, BoolProperty.TRUE);
		ShapePropertyTypes.INSTANCE.setProperty(2213, BoolProperty.FALSE);
		ShapePropertyTypes.INSTANCE.setProperty(2214, BoolProperty.TRUE);
		ShapePropertyTypes.INSTANCE.setProperty(2215, BoolProperty.FALSE);
		ShapePropertyTypes.INSTANCE.setProperty(2216, BoolProperty.TRUE);
		ShapePropertyTypes.INSTANCE.setProperty(2217, IntProperty.valueOf(1));
		ShapePropertyTypes.INSTANCE.setProperty(2218, LocaleProperty.SYSTEM_LOCALE);
		ShapePropertyTypes.INSTANCE.setProperty(2219, StringValue.EMPTY);
		ShapePropertyTypes.INSTANCE.setProperty(2220, StringValue.EMPTY);
		// 2221 to 2223 start as ObjectValue.UNSET, while 2227 below starts as the general
		// Property.UNSET.
		ShapePropertyTypes.INSTANCE.setProperty(2221, ObjectValue.UNSET);
		ShapePropertyTypes.INSTANCE.setProperty(2222, ObjectValue.UNSET);
		ShapePropertyTypes.INSTANCE.setProperty(2223, ObjectValue.UNSET);
		ShapePropertyTypes.INSTANCE.setProperty(2224, EnumValue.create(ShowType.Browse));
		// 2225 is the only ListProperty id, and it starts as ListProperty.UNSET.
		ShapePropertyTypes.INSTANCE.setProperty(2225, ListProperty.UNSET);
		ShapePropertyTypes.INSTANCE.setProperty(2226, ColorValue.RED);
		ShapePropertyTypes.INSTANCE.setProperty(2227, Property.UNSET);
		ShapePropertyTypes.INSTANCE.setProperty(2228, EnumValue.create(ViewType.SlideView));
		// 2229 wraps LineProperties.INSTANCE, so initializing this class also initializes
		// LineProperties.
		ShapePropertyTypes.INSTANCE.setProperty(2229, ObjectValue.create(LineProperties.INSTANCE));
	}
}
