/*
 * Declares value classes and defaults for protection property ids 1001 to 1010 in a shared
 * INSTANCE. Id 1009 has no entry and accepts nothing. The seven ids 1001 to 1007 are BoolProperty
 * flags that all default to false.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public class ProtectionPropertyTypes extends PropertyContainer
{
	public static final ProtectionPropertyTypes INSTANCE;
	private static final SparseArray typesById;

	@Override
	public final boolean acceptsValue(final int n, final Property property) {
		// An id maps to exactly one class, so a value of another class, a null value or an
		// unlisted id fails.
		final Class clazz = (Class) ProtectionPropertyTypes.typesById.get(n);
		return clazz != null && clazz.isInstance(property);
	}

	static {
		INSTANCE = new ProtectionPropertyTypes();
		typesById = new SparseArray();
		PropertyIdRegistry.getInstance().registerNames(ProtectionPropertyTypes.class, 1000);
		ProtectionPropertyTypes.typesById.append(1001, BoolProperty.class);
		ProtectionPropertyTypes.typesById.append(1002, BoolProperty.class);
		ProtectionPropertyTypes.typesById.append(1003, BoolProperty.class);
		ProtectionPropertyTypes.typesById.append(1004, BoolProperty.class);
		ProtectionPropertyTypes.typesById.append(1005, BoolProperty.class);
		ProtectionPropertyTypes.typesById.append(1006, BoolProperty.class);
		ProtectionPropertyTypes.typesById.append(1007, BoolProperty.class);
		ProtectionPropertyTypes.typesById.append(1008, BaseValue.class);
		ProtectionPropertyTypes.typesById.append(1010, ContextValue.class);
		ProtectionPropertyTypes.INSTANCE.setProperty(1001, BoolProperty.FALSE);
		ProtectionPropertyTypes.INSTANCE.setProperty(1002, BoolProperty.FALSE);
		ProtectionPropertyTypes.INSTANCE.setProperty(1003, BoolProperty.FALSE);
		ProtectionPropertyTypes.INSTANCE.setProperty(1004, BoolProperty.FALSE);
		ProtectionPropertyTypes.INSTANCE.setProperty(1005, BoolProperty.FALSE);
		ProtectionPropertyTypes.INSTANCE.setProperty(1006, BoolProperty.FALSE);
		ProtectionPropertyTypes.INSTANCE.setProperty(1007, BoolProperty.FALSE);
		ProtectionPropertyTypes.INSTANCE.setProperty(1008, EmptyValue.getInstance());
		// 1010 holds a ContextValue over a BinaryBlock that wraps BlipPropertyTypes.INSTANCE.
		// Initializing this class therefore also initializes BlipPropertyTypes and, through it,
		// GroupPropertyTypes. The nested value is only produced when ContextValue.resolve is
		// called with a PPTContext.
		ProtectionPropertyTypes.INSTANCE.setProperty(1010, ContextValue.of(BinaryBlock.of(ObjectValue.create(BlipPropertyTypes.INSTANCE))));
	}
}
