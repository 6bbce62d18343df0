/*
 * Property that wraps a BinaryBlock and produces its actual value only when resolved against a
 * PPTContext.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.PPTContext;

public class ContextValue implements Property {

	private BinaryBlock inner;

	public ContextValue(BinaryBlock inner) {
		this.inner = inner;
	}

	public static ContextValue of(BinaryBlock element) {
		return new ContextValue(element);
	}

	public final Property resolve(PPTContext context) {
		return inner.resolve(context);
	}

	@Override
	public final boolean matches(Property property) {
		// Two ContextValues match only when they wrap the very same BinaryBlock object, not merely
		// an equal one.
		return ContextValue.class.isInstance(property) && ((ContextValue)property).inner == inner;
	}
}
