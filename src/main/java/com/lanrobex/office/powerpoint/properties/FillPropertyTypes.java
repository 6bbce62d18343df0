/*
 * Declares the value class and default for each fill property id from 501 to 519, skipping 502 and
 * 505, in a shared INSTANCE. The static block creates the type table before INSTANCE and registers
 * names for this class's int fields valued 500 or more. It then fills the table and stores the
 * defaults. acceptsValue accepts a value only when it is an instance of the class recorded for its
 * id, so 502, 505 and unknown ids accept nothing.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import com.lanrobex.office.powerpoint.properties.enums.AnchorKind;
import com.lanrobex.office.powerpoint.properties.enums.FillKind;
import com.lanrobex.office.powerpoint.properties.enums.OverflowKind;
import com.lanrobex.office.powerpoint.properties.enums.TextDirection;

public class FillPropertyTypes extends PropertyContainer
{
	/**
	 * Id-to-class table. Pairs such as 509/507 and 512/511 are appended out of order, and
	 * SparseArray.append still keeps them sorted.
	 */
	private static final SparseArray typesById;
	public static final FillPropertyTypes INSTANCE;

	@Override
	public final boolean acceptsValue(final int n, final Property property) {
		final Class clazz = (Class) FillPropertyTypes.typesById.get(n);
		return clazz != null && clazz.isInstance(property);
	}

	static {
		typesById = new SparseArray();
		INSTANCE = new FillPropertyTypes();
		PropertyIdRegistry.getInstance().registerNames(FillPropertyTypes.class, 500);
		FillPropertyTypes.typesById.append(501, WidthValue.class);
		FillPropertyTypes.typesById.append(503, EnumValue.class);
		FillPropertyTypes.typesById.append(504, IntProperty.class);
		FillPropertyTypes.typesById.append(506, BaseValue.class);
		FillPropertyTypes.typesById.append(509, WidthValue.class);
		FillPropertyTypes.typesById.append(507, WidthValue.class);
		FillPropertyTypes.typesById.append(510, WidthValue.class);
		FillPropertyTypes.typesById.append(508, WidthValue.class);
		FillPropertyTypes.typesById.append(512, ObjectValue.class);
		FillPropertyTypes.typesById.append(511, ObjectValue.class);
		FillPropertyTypes.typesById.append(514, ObjectValue.class);
		FillPropertyTypes.typesById.append(513, ObjectValue.class);
		FillPropertyTypes.typesById.append(515, ObjectValue.class);
		FillPropertyTypes.typesById.append(516, ObjectValue.class);
		FillPropertyTypes.typesById.append(517, EnumValue.class);
		FillPropertyTypes.typesById.append(518, EnumValue.class);
		FillPropertyTypes.typesById.append(519, EnumValue.class);
		// All five WidthValue ids (501 and 507 to 510) default to zero EMUs, and the six
		// ObjectValue ids 511 to 516 each default to an ObjectValue over TextProperties.BASE.
		FillPropertyTypes.INSTANCE.setProperty(501, WidthValue.ZERO_EMUS);
		FillPropertyTypes.INSTANCE.setProperty(503, EnumValue.create(FillKind.NONE));
		FillPropertyTypes.INSTANCE.setProperty(504, IntProperty.ZERO);
		FillPropertyTypes.INSTANCE.setProperty(506, EmptyValue.getInstance());
		FillPropertyTypes.INSTANCE.setProperty(509, WidthValue.ZERO_EMUS);
		FillPropertyTypes.INSTANCE.setProperty(507, WidthValue.ZERO_EMUS);
		FillPropertyTypes.INSTANCE.setProperty(510, WidthValue.ZERO_EMUS);
		FillPropertyTypes.INSTANCE.setProperty(508, WidthValue.ZERO_EMUS);
		FillPropertyTypes.INSTANCE.setProperty(512, ObjectValue.create(TextProperties.BASE));
		FillPropertyTypes.INSTANCE.setProperty(511, ObjectValue.create(TextProperties.BASE));
		FillPropertyTypes.INSTANCE.setProperty(514, ObjectValue.create(TextProperties.BASE));
		FillPropertyTypes.INSTANCE.setProperty(513, ObjectValue.create(TextProperties.BASE));
		FillPropertyTypes.INSTANCE.setProperty(515, ObjectValue.create(TextProperties.BASE));
		FillPropertyTypes.INSTANCE.setProperty(516, ObjectValue.create(TextProperties.BASE));
		// These direction, anchor and overflow defaults equal the ones TextBoxPropertyTypes stores
		// for its ids 1905, 1915 and 1903.
		FillPropertyTypes.INSTANCE.setProperty(517, EnumValue.create(TextDirection.Horizontal));
		FillPropertyTypes.INSTANCE.setProperty(518, EnumValue.create(AnchorKind.TOP_LEFT));
		FillPropertyTypes.INSTANCE.setProperty(519, EnumValue.create(OverflowKind.Overflow));
	}
}
