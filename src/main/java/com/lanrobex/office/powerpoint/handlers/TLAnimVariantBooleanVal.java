/*
 * Parses a boolean variant's val attribute: "true" in any letter case or "1" gives true, and
 * anything else gives false.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimVariantBooleanVal extends ElementHandler {
	public boolean value;

	@Override
	public final void readAttributes(Attributes attr) {
		String str = attr.getValue("val");
		// A missing val gives false rather than an error, since both checks return false for null.
		value = Boolean.parseBoolean(str) || "1".equals(str);
	}

	@Override
	public final ElementHandler createChild(String uri) {
		throw new RuntimeException(
				"Element 'CT_TLAnimVariantBooleanVal' sholdn't have child element '"
						+ uri + "'!");
	}
}
