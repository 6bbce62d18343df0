/*
 * Stores the text of a string variant's val attribute and accepts no children.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimVariantStringVal extends ElementHandler {
	public String value;

	@Override
	public final void readAttributes(Attributes attr) {
		String str = attr.getValue("val");
		// When val is absent, new String(null) throws NullPointerException.
		value = new String(str);
	}

	@Override
	public final ElementHandler createChild(String uri) {
		throw new RuntimeException(
				"Element 'CT_TLAnimVariantStringVal' sholdn't have child element '"
						+ uri + "'!");
	}
}
