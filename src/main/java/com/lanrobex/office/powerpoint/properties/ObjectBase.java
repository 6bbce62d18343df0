package com.lanrobex.office.powerpoint.properties;

import java.io.Serializable;

/**
 * A set of properties keyed by integer ids; the text's position lists keep them, so it is serializable.
 */
public abstract class ObjectBase implements Cloneable, Serializable {

	/** The value stored under the id, or null. */
	public abstract Property getProperty(int id);

	/** The value stored under the id, or null if there is none or it is {@link Property#UNSET}. */
	public final Property lookup(int id) {
		Property value = getProperty(id);
		return value == null || Property.UNSET.matches(value) ? null : value;
	}

	/** A shallow copy of this set. */
	public ObjectBase copy() {
		try {
			return (ObjectBase) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
