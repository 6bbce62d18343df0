/*
 * Reads two required numeric attributes, "st" and "end", and accepts no children. Nothing ties the
 * two values together, so an end below the start is stored as given.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideRange extends ElementHandler {
	public long start;
	public long end;

	@Override
	public final void readAttributes(Attributes attrs) {
		// Long.parseLong throws NumberFormatException when an attribute is missing, which makes
		// getValue return null, or when its value is not a number.
		start = Long.parseLong(attrs.getValue("st"));
		end = Long.parseLong(attrs.getValue("end"));
	}

	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_IndexRange' sholdn't have child element '" + name + "'!");
	}
}
