/*
 * Empty marker element: attributes are ignored and any child element makes createChild throw a
 * RuntimeException naming that child.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TextBulletSizeFollowText extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attributes) {

	}

	@Override
	public final ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'CT_TextBulletSizeFollowText' sholdn't have child element '" + qName + "'!");
	}
}
