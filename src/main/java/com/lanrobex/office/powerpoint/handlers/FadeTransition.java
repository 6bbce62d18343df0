/*
 * Reads a single boolean attribute, "thruBlk", and throws in createChild for every name, because
 * the element takes no children.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class FadeTransition extends ElementHandler {
	public boolean throughBlack = false;

	@Override
	public final void readAttributes(Attributes attrs) {
		String value = attrs.getValue("thruBlk");
		if (value != null) {
			// "true" in any case or "1" sets it. Other present values give false, and an absent
			// attribute keeps false.
			throughBlack = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_OptionalBlackTransition' sholdn't have child element '" + name + "'!");
	}
}
