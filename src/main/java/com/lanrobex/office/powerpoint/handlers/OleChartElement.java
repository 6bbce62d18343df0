/*
 * Reads a required "type" string and an optional numeric "lvl" attribute. The element accepts no
 * children.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class OleChartElement extends ElementHandler {
	public String type;
	public long level = 0;

	@Override
	public final void readAttributes(Attributes attrs) {
		// If "type" is absent, getValue returns null and the String constructor throws
		// NullPointerException.
		type = new String(attrs.getValue("type"));
		String value = attrs.getValue("lvl");
		if (value != null) {
			// A non-numeric value makes Long.parseLong throw NumberFormatException. An absent
			// "lvl" leaves level at 0.
			level = Long.parseLong(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_TLOleChartTargetElement' sholdn't have child element '" + name + "'!");
	}
}
