/*
 * Reads one optional "dir" attribute, defaulting to "horz", and accepts no children.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class PatternTransition extends ElementHandler {
	public String direction = "horz";

	@Override
	public final void readAttributes(Attributes attrs) {
		String value = attrs.getValue("dir");
		if (value != null) {
			// Any present string is stored as given; nothing limits it to particular values.
			direction = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_OrientationTransition' sholdn't have child element '" + name + "'!");
	}
}
