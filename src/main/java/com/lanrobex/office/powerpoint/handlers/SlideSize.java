/*
 * Reads slide dimensions cx and cy and an optional size type, which keeps the value "custom" when
 * the attribute is absent; no children are allowed.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideSize extends ElementHandler {
	public int cx;
	public int cy;
	public String type = "custom";

	@Override
	public final void readAttributes(Attributes attr) {
		String value = attr.getValue("cx");
		// Both dimensions are required: a missing or non-numeric value makes Integer.parseInt
		// throw NumberFormatException.
		cx = Integer.parseInt(value);
		value = attr.getValue("cy");
		cy = Integer.parseInt(value);
		value = attr.getValue("type");
		if (value != null) {
			type = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		throw new RuntimeException(
				"Element 'CT_SlideSize' sholdn't have child element '" + uri
						+ "'!");
	}

}
