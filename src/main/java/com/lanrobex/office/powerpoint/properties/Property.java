package com.lanrobex.office.powerpoint.properties;

/**
 * A value kept in a property set under an integer id.
 */
public interface Property {

	/**
	 * Marks an id as present but without a value: every property set takes it under any id,
	 * and {@link ObjectBase#lookup(int)} reads it as no value.
	 */
	Property UNSET = UnsetValue.getInstance();

	/** The marker that a property set takes under any id: {@link #UNSET}. */
	Property OBJECT_BASE = UNSET;

	/** The value a {@link ValueLookup} gives for no value: {@link #UNSET}. */
	Property NO_VALUE = UNSET;

	/** Whether this value equals the given one. */
	boolean matches(Property property);
}
