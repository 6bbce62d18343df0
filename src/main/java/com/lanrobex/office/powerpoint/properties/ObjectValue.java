/*
 * Wraps an ObjectBase; UNSET holds null, and toString shows the held object in square brackets.
 */
package com.lanrobex.office.powerpoint.properties;

public class ObjectValue implements Property {
	/** An object value that holds no object. */
	public static final ObjectValue UNSET = new ObjectValue(null);

	protected ObjectBase value;

	public ObjectValue(ObjectBase value) {
		super();
		this.value = value;
	}

	@Override
	public final boolean matches(Property match) {
		if (match instanceof ObjectValue) {
			// Objects.equals treats two nulls as equal, so UNSET matches any ObjectValue holding
			// null; otherwise the held object's equals decides.
			return java.util.Objects.equals(((ObjectValue) match).value, this.value);
		}
		return false;
	}

	@Override
	public String toString() {
		return "[" + this.value + "]";
	}

	public static ObjectValue create(ObjectBase value) {return new ObjectValue(value);}

	public final ObjectBase getValue() {return this.value;}
}
