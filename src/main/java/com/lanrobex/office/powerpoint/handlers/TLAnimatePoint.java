/*
 * Holds a point read from the integer attributes x and y; the element may have no children, so any
 * child name throws.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimatePoint extends ElementHandler {
	public int x;
	public int y;

	@Override
	public final void readAttributes(Attributes attrs) {
		// A missing or non-numeric attribute makes parseInt throw NumberFormatException.
		x = Integer.parseInt(attrs.getValue("x"));
		y = Integer.parseInt(attrs.getValue("y"));
	}

	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_TLPoint' sholdn't have child element '" + name + "'!");
	}
}
