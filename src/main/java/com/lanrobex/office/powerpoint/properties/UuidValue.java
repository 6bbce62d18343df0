/*
 * Wraps a UUID; two UuidValues match when their UUIDs are equal.
 */
package com.lanrobex.office.powerpoint.properties;

import java.util.UUID;

public class UuidValue implements Property {
	private UUID uuid;

	public UuidValue(UUID uuid) {
		this.uuid = uuid;
	}

	@Override
	public final boolean matches(Property match) {
		if (UuidValue.class.isInstance(match)) {
			// The other value's UUID is dereferenced, so one holding null throws
			// NullPointerException here.
			return ((UuidValue) match).uuid.equals(uuid);
		}
		return false;
	}

	public final UUID getUuid() {return uuid;}
}
