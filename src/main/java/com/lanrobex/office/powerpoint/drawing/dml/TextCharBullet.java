/*
 * Keeps the bullet character text from the char attribute and allows no child elements.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TextCharBullet extends ElementHandler {
	public String character;

	@Override
	public final void readAttributes(Attributes attributes) {
		String stringValue;

		// char is treated as required: with no null check, an absent attribute passes null to the
		// String copy constructor, which throws NullPointerException.
		stringValue = attributes.getValue("char");
		character = new String(stringValue);
	}

	@Override
	public final ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'CT_TextCharBullet' sholdn't have child element '" + qName + "'!");
	}
}
