/*
 * Parses an integer variant's val attribute into an int and accepts no children.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimVariantIntegerVal extends ElementHandler {
	public int value;

	@Override
	public final void readAttributes(Attributes attr) {
		String str = attr.getValue("val");
		// A missing val, or one outside the int range such as "3000000000", makes Integer.parseInt
		// throw NumberFormatException.
		value = Integer.parseInt(str);
	}

	@Override
	public final ElementHandler createChild(String uri) {
		throw new RuntimeException(
				"Element 'CT_TLAnimVariantIntegerVal' sholdn't have child element '"
						+ uri + "'!");
	}
}
