/*
 * Declares value classes and defaults for group property ids 2501 to 2513 in a shared INSTANCE,
 * which BlipPropertyTypes wraps for most of its ids. Ten ids are declared as DelegatingValue. Nine
 * of their defaults delegate through a PropertyReference, while 2503 starts as Property.UNSET.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

public final class GroupPropertyTypes extends PropertyContainer
{
	private static final SparseArray typesById;
	public static final GroupPropertyTypes INSTANCE;

	@Override
	public final boolean acceptsValue(final int n, final Property property) {
		final Class clazz = (Class) GroupPropertyTypes.typesById.get(n);
		// Unknown ids and null values are rejected.
		return clazz != null && clazz.isInstance(property);
	}

	static {
		typesById = new SparseArray();
		INSTANCE = new GroupPropertyTypes();
		PropertyIdRegistry.getInstance().registerNames(FillPropertyTypes.class, 2500);
		GroupPropertyTypes.typesById.append(2501, BoolProperty.class);
		GroupPropertyTypes.typesById.append(2502, BoolProperty.class);
		GroupPropertyTypes.typesById.append(2503, DelegatingValue.class);
		GroupPropertyTypes.typesById.append(2504, ColorValue.class);
		GroupPropertyTypes.typesById.append(2505, DelegatingValue.class);
		GroupPropertyTypes.typesById.append(2506, DelegatingValue.class);
		GroupPropertyTypes.typesById.append(2507, DelegatingValue.class);
		GroupPropertyTypes.typesById.append(2508, DelegatingValue.class);
		GroupPropertyTypes.typesById.append(2509, DelegatingValue.class);
		GroupPropertyTypes.typesById.append(2510, DelegatingValue.class);
		GroupPropertyTypes.typesById.append(2511, DelegatingValue.class);
		GroupPropertyTypes.typesById.append(2512, DelegatingValue.class);
		GroupPropertyTypes.typesById.append(2513, DelegatingValue.class);
		GroupPropertyTypes.INSTANCE.setProperty(2501, BoolProperty.FALSE);
		GroupPropertyTypes.INSTANCE.setProperty(2502, BoolProperty.FALSE);
		GroupPropertyTypes.INSTANCE.setProperty(2503, Property.UNSET);
		GroupPropertyTypes.INSTANCE.setProperty(2504, ColorValue.BLACK);
		// One DelegatingValue over TextProperties.BASE is built once, and the same instance is
		// stored under the eight ids 2505 to 2512.
		final DelegatingValue defaultTextValue = DelegatingValue.create(PropertyReference.of(ObjectValue.create(TextProperties.BASE)));
		GroupPropertyTypes.INSTANCE.setProperty(2505, defaultTextValue);
		GroupPropertyTypes.INSTANCE.setProperty(2506, defaultTextValue);
		GroupPropertyTypes.INSTANCE.setProperty(2507, defaultTextValue);
		GroupPropertyTypes.INSTANCE.setProperty(2508, defaultTextValue);
		GroupPropertyTypes.INSTANCE.setProperty(2509, defaultTextValue);
		GroupPropertyTypes.INSTANCE.setProperty(2510, defaultTextValue);
		GroupPropertyTypes.INSTANCE.setProperty(2511, defaultTextValue);
		GroupPropertyTypes.INSTANCE.setProperty(2512, defaultTextValue);
		// 2513 instead delegates to the shared EmptyValue, like blip id 2403.
		GroupPropertyTypes.INSTANCE.setProperty(2513, DelegatingValue.create(PropertyReference.of(EmptyValue.getInstance())));
	}
}
