/*
 * Reads a rotation animation whose by, from and to attributes are parsed as ints; the common
 * behavior is its only allowed child.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimateRotationBehavior extends ElementHandler {
	/**
	 * All three default to 0, so an absent attribute cannot be told apart from an explicit 0.
	 */
	public int by;
	public int from;
	public int to;
	public CommonBehavior commonBehavior;

	@Override
	public final void readAttributes(Attributes attr) {
		String value = attr.getValue("by");
		if (value != null) {
			by = Integer.parseInt(value);
		}
		value = attr.getValue("from");
		if (value != null) {
			// Integer.parseInt throws NumberFormatException on non-numeric text.
			from = Integer.parseInt(value);
		}
		value = attr.getValue("to");
		if (value != null) {
			to = Integer.parseInt(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		ElementHandler handler;
		if ("cBhvr".equals(uri)) {
			commonBehavior = new CommonBehavior();
			handler = commonBehavior;
		} else {
			throw new RuntimeException(
					"Element 'CT_TLAnimateRotationBehavior' sholdn't have child element '"
							+ uri + "'!");
		}
		return handler;
	}
}
