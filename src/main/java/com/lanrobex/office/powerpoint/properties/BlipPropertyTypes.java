/*
 * Declares the value classes and defaults for blip property ids 2401 to 2417 in a shared INSTANCE,
 * using the same id-to-class table and acceptsValue check as the other property type containers.
 * Id 2404 has no entry, so acceptsValue rejects any value for it. Most ids default to an
 * ObjectValue over GroupPropertyTypes.INSTANCE, so initializing this class also initializes
 * GroupPropertyTypes.
 */
package com.lanrobex.office.powerpoint.properties;

import android.util.SparseArray;

import java.util.UUID;

public final class BlipPropertyTypes extends PropertyContainer
{
	public static final BlipPropertyTypes INSTANCE;
	/**
	 * Id-to-class table. Some ids are appended out of increasing order (2411 before 2410, 2415
	 * before 2412), and SparseArray.append handles this by falling back to a sorted insert.
	 */
	private static final SparseArray typesById;

	@Override
	public final boolean acceptsValue(final int n, final Property property) {
		final Class clazz = (Class) BlipPropertyTypes.typesById.get(n);
		return clazz != null && clazz.isInstance(property);
	}

	static {
		INSTANCE = new BlipPropertyTypes();
		typesById = new SparseArray();
		PropertyIdRegistry.getInstance().registerNames(FillPropertyTypes.class, 2400);
		BlipPropertyTypes.typesById.append(2401, UuidValue.class);
		BlipPropertyTypes.typesById.append(2402, StringValue.class);
		BlipPropertyTypes.typesById.append(2403, DelegatingValue.class);
		BlipPropertyTypes.typesById.append(2405, ObjectValue.class);
		BlipPropertyTypes.typesById.append(2406, ObjectValue.class);
		BlipPropertyTypes.typesById.append(2407, ObjectValue.class);
		BlipPropertyTypes.typesById.append(2408, ObjectValue.class);
		BlipPropertyTypes.typesById.append(2409, ObjectValue.class);
		BlipPropertyTypes.typesById.append(2411, ObjectValue.class);
		BlipPropertyTypes.typesById.append(2410, ObjectValue.class);
		BlipPropertyTypes.typesById.append(2415, ObjectValue.class);
		BlipPropertyTypes.typesById.append(2412, ObjectValue.class);
		BlipPropertyTypes.typesById.append(2413, ObjectValue.class);
		BlipPropertyTypes.typesById.append(2414, ObjectValue.class);
		BlipPropertyTypes.typesById.append(2416, ObjectValue.class);
		BlipPropertyTypes.typesById.append(2417, ObjectValue.class);
		// The UUID is drawn once, when the class initializes, so every reader of this default sees
		// the same id for the life of the process.
		BlipPropertyTypes.INSTANCE.setProperty(2401, new UuidValue(UUID.randomUUID()));
		BlipPropertyTypes.INSTANCE.setProperty(2402, StringValue.EMPTY);
		// 2403 defaults to a DelegatingValue whose reference points at the shared EmptyValue
		// instance.
		BlipPropertyTypes.INSTANCE.setProperty(2403, DelegatingValue.create(PropertyReference.of(EmptyValue.getInstance())));
		// Each remaining id gets an ObjectValue.create result over the same
		// GroupPropertyTypes.INSTANCE.
		BlipPropertyTypes.INSTANCE.setProperty(2405, ObjectValue.create(GroupPropertyTypes.INSTANCE));
		BlipPropertyTypes.INSTANCE.setProperty(2406, ObjectValue.create(GroupPropertyTypes.INSTANCE));
		BlipPropertyTypes.INSTANCE.setProperty(2407, ObjectValue.create(GroupPropertyTypes.INSTANCE));
		BlipPropertyTypes.INSTANCE.setProperty(2408, ObjectValue.create(GroupPropertyTypes.INSTANCE));
		BlipPropertyTypes.INSTANCE.setProperty(2409, ObjectValue.create(GroupPropertyTypes.INSTANCE));
		BlipPropertyTypes.INSTANCE.setProperty(2411, ObjectValue.create(GroupPropertyTypes.INSTANCE));
		BlipPropertyTypes.INSTANCE.setProperty(2410, ObjectValue.create(GroupPropertyTypes.INSTANCE));
		BlipPropertyTypes.INSTANCE.setProperty(2415, ObjectValue.create(GroupPropertyTypes.INSTANCE));
		BlipPropertyTypes.INSTANCE.setProperty(2412, ObjectValue.create(GroupPropertyTypes.INSTANCE));
		BlipPropertyTypes.INSTANCE.setProperty(2413, ObjectValue.create(GroupPropertyTypes.INSTANCE));
		BlipPropertyTypes.INSTANCE.setProperty(2414, ObjectValue.create(GroupPropertyTypes.INSTANCE));
		BlipPropertyTypes.INSTANCE.setProperty(2416, ObjectValue.create(GroupPropertyTypes.INSTANCE));
		BlipPropertyTypes.INSTANCE.setProperty(2417, ObjectValue.create(GroupPropertyTypes.INSTANCE));
	}
}
