/*
 * Type table for ids 2101 to 2105, with no shared instance and no defaults. acceptsValue only
 * checks a value against the class recorded for its id.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public final class RecordTypeChecker extends PropertyContainer {

	private static final SparseArray typesById = new SparseArray<>();

	static {
		// 0x834 equals 2100, so only ShapeProperties fields valued 2100 or more get names.
		PropertyIdRegistry.getInstance().registerNames(ShapeProperties.class, 0x834);
		typesById.append(2101, EnumValue.class);
		typesById.append(2102, BoolProperty.class);
		typesById.append(2103, IntProperty.class);
		typesById.append(2104, EnumValue.class);
		typesById.append(2105, BoolProperty.class);
	}
	@Override
	public final boolean acceptsValue(int kind, Property newValue) {
		Class<?> requiredClass = (Class<?>) typesById.get(kind);
		return requiredClass!=null && requiredClass.isInstance(newValue);
	}
}
