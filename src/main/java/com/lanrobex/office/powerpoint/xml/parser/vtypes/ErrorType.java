/*
 * Reads one attribute into value on each readAttributes call and stores null when it is missing.
 * The element takes no children, and createChild throws for any name.
 */
package com.lanrobex.office.powerpoint.xml.parser.vtypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ErrorType extends ElementHandler {
	public String value;

	@Override
	public void readAttributes(Attributes attributes) {
		String tmp;
		tmp = attributes.getValue("");
		value = tmp == null ? null : new String(tmp.toCharArray());
	}

	@Override
	public ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'ST_ErrorType' sholdn't have child element '" + qName + "'!");
	}
}
