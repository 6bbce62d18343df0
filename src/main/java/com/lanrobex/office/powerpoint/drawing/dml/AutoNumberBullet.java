/*
 * Reads an auto-number bullet's scheme from the type attribute and an optional start number from
 * startAt; child elements are rejected.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class AutoNumberBullet extends ElementHandler {
	public String scheme;
	/**
	 * Stays 1 when startAt is absent, so startAt="3" gives 3 and no attribute gives 1.
	 */
	public int startAt = 1;

	@Override
	public final void readAttributes(Attributes attrs) {
		// type is required: if it is missing, new String(null) throws NullPointerException.
		scheme = new String(attrs.getValue("type"));
		String value = attrs.getValue("startAt");
		if (value != null) {
			startAt = Integer.parseInt(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_TextAutonumberBullet' sholdn't have child element '" + name + "'!");
	}
}
