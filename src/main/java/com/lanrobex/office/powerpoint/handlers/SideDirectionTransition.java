/*
 * Reads the dir attribute of a transition element, keeping "l" when it is absent, and rejects
 * every child element with RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class SideDirectionTransition extends ElementHandler {
	public String direction = "l";

	@Override
	public final void readAttributes(Attributes attributes) {
		String directionValue = attributes.getValue("dir");
		if (directionValue != null) {
			// Stored as given, with no check against allowed direction codes.
			direction = new String(directionValue);
		}
	}

	@Override
	public final ElementHandler createChild(String string) {
		throw new RuntimeException("Element 'CT_SideDirectionTransition' sholdn't have child element '" + string + "'!");
	}

}
