/*
 * Marker element with no content: readAttributes is a no-op and createChild throws for any child.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TextNoBullet extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {

	}

	@Override
	public final ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'CT_TextNoBullet' sholdn't have child element '" + qName + "'!");
	}
}
