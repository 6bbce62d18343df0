/*
 * Stores the val attribute as an integer point size in points, and throws on any child element.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

/**
 * CT_TextBulletSizePoint (Bullet Size Points)
 */
public final class TextBulletSizePoints extends ElementHandler {
	public int points;

	@Override
	public final void readAttributes(Attributes attributes) {
		String stringValue;

		// Without val, points keeps 0; non-integer text such as "10.5" makes Integer.parseInt
		// throw NumberFormatException.
		stringValue = attributes.getValue("val");
		if (stringValue != null) {
			points = Integer.parseInt(stringValue);
		}
	}

	@Override
	public final ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'CT_TextBulletSizePoint' sholdn't have child element '" + qName + "'!");
	}
}
