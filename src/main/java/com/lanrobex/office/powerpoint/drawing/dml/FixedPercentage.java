/*
 * Reads a single required integer "val" attribute and accepts no children.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class FixedPercentage extends ElementHandler {
	public int value;

	@Override
	public final void readAttributes(Attributes attrs) {
		// A missing or non-numeric value makes parseInt throw NumberFormatException; "25000" gives
		// 25000.
		value = Integer.parseInt(attrs.getValue("val"));
	}

	@Override
	public final ElementHandler createChild(String ns) {
		throw new RuntimeException(
				"Element 'CT_FixedPercentage' sholdn't have child element '"
						+ ns + "'!");
	}
}
