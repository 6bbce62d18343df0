/*
 * Keeps three string attributes and accepts no children. "lang" is optional and stays null when
 * absent, while the other two are read unconditionally.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Kinsoku extends ElementHandler {
	public String language;
	public String invalidStartChars;
	public String invalidEndChars;

	@Override
	public final void readAttributes(Attributes attrs) {
		String value = attrs.getValue("lang");
		if (value != null) {
			language = new String(value);
		}
		// Both lines assume the attribute is present. If it is missing, getValue returns null and
		// the String constructor throws NullPointerException.
		invalidStartChars = new String(attrs.getValue("invalStChars"));
		invalidEndChars = new String(attrs.getValue("invalEndChars"));
	}

	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_Kinsoku' sholdn't have child element '" + name + "'!");
	}
}
