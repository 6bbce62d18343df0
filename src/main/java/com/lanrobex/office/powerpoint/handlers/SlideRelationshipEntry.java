/*
 * Reads a single slide relationship entry, which carries only a relationship id and accepts no
 * child elements.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideRelationshipEntry extends ElementHandler {
	public String relId;

	@Override
	public final void readAttributes(Attributes attr) {
		String value = attr.getValue(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
				"id");
		// The attribute is required here: when it is absent, new String(null) throws
		// NullPointerException.
		relId = new String(value);
	}

	@Override
	public final ElementHandler createChild(String uri) {
		throw new RuntimeException(
				"Element 'CT_SlideRelationshipListEntry' sholdn't have child element '"
						+ uri + "'!");
	}

}
