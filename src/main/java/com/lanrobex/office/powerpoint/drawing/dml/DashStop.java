/*
 * Reads one dash stop from its two required integer attributes and accepts no children.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class DashStop extends ElementHandler {
	public int distance;
	public int space;

	@Override
	public final void readAttributes(Attributes attrs) {
		// Both "d" and "sp" must be present decimal ints, or Integer.parseInt throws
		// NumberFormatException; e.g. d="300000" gives distance 300000.
		distance = Integer.parseInt(attrs.getValue("d"));
		space = Integer.parseInt(attrs.getValue("sp"));
	}

	@Override
	public final ElementHandler createChild(String ns) {
		throw new RuntimeException(
				"Element 'CT_DashStop' sholdn't have child element '" + ns
						+ "'!");
	}
}
