/*
 * Parses a float variant's val attribute into a double and accepts no children.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimVariantFloatVal extends ElementHandler {
	public double value;

	@Override
	public final void readAttributes(Attributes attr) {
		String str = attr.getValue("val");
		// Double.parseDouble throws NullPointerException when val is missing and
		// NumberFormatException on bad text; "NaN" and "Infinity" parse successfully.
		value = Double.parseDouble(str);
	}

	@Override
	public final ElementHandler createChild(String uri) {
		throw new RuntimeException(
				"Element 'CT_TLAnimVariantFloatVal' sholdn't have child element '"
						+ uri + "'!");
	}
}
