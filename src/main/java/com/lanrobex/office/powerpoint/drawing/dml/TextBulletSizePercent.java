/*
 * Reads a bullet size from the val attribute into percent as a plain integer; the element may have
 * no children.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

/**
 * CT_TextBulletSizePercent (Bullet Size Percentage)
 */
public final class TextBulletSizePercent extends ElementHandler {
	public int percent;

	@Override
	public final void readAttributes(Attributes attributes) {
		String stringValue;

		// When val is absent percent stays 0; a value that is not a decimal int makes parseInt
		// throw NumberFormatException.
		stringValue = attributes.getValue("val");
		if (stringValue != null) {
			percent = Integer.parseInt(stringValue);
		}
	}

	@Override
	public final ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'CT_TextBulletSizePercent' sholdn't have child element '" + qName + "'!");
	}
}
