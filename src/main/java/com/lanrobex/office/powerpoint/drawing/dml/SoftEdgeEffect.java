/*
 * Parses the required rad attribute of a soft edge effect into a long radius and rejects all child
 * elements.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class SoftEdgeEffect extends ElementHandler {
	public long radius;

	@Override
	public final void readAttributes(Attributes attrs) {
		// A missing rad gives parseLong null, which throws NumberFormatException.
		radius = Long.parseLong(attrs.getValue("rad"));
	}

	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_SoftEdgeEffect' sholdn't have child element '" + name + "'!");
	}
}
