/*
 * Handles an element with no attributes read and no allowed children: readAttributes does nothing
 * and createChild throws for every child, naming it.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class EmptyElement extends ElementHandler {
	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String ns) {
		throw new RuntimeException(
				"Element 'CT_EmptyElement' sholdn't have child element '" + ns
						+ "'!");
	}
}
