/*
 * Reads a split transition's orientation and direction as raw attribute text, using the defaults
 * "horz" and "out" when an attribute is missing.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class SplitTransition extends ElementHandler {
	public String orientation = "horz";
	public String direction = "out";

	@Override
	public final void readAttributes(Attributes attr) {
		// Values are not validated, so an unexpected orient or dir string is stored unchanged.
		String value = attr.getValue("orient");
		if (value != null) {
			orientation = new String(value);
		}
		value = attr.getValue("dir");
		if (value != null) {
			direction = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		throw new RuntimeException(
				"Element 'CT_SplitTransition' sholdn't have child element '"
						+ uri + "'!");
	}
}
