/*
 * Smallest property type container. It knows only id 1101, which must hold a WidthValue and
 * defaults to zero EMUs, and it registers names for this class's int fields valued 1100 or more.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public class MiscPropertyTypes extends PropertyContainer
{
	public static final MiscPropertyTypes INSTANCE;
	private static final SparseArray typesById;

	@Override
	public final boolean acceptsValue(final int n, final Property property) {
		// Any id other than 1101 has no class and is rejected.
		final Class clazz = (Class) MiscPropertyTypes.typesById.get(n);
		return clazz != null && clazz.isInstance(property);
	}

	static {
		INSTANCE = new MiscPropertyTypes();
		typesById = new SparseArray();
		PropertyIdRegistry.getInstance().registerNames(MiscPropertyTypes.class, 1100);
		MiscPropertyTypes.typesById.append(1101, WidthValue.class);
		MiscPropertyTypes.INSTANCE.setProperty(1101, WidthValue.ZERO_EMUS);
	}
}
