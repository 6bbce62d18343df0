/*
 * Holds one element's text in a public string, read from the attribute with an empty name or from
 * character content. Any child element is refused with a RuntimeException that names it.
 */
package com.lanrobex.office.powerpoint.xml.parser.vtypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.TextContent;

import org.xml.sax.Attributes;

public final class CyType extends ElementHandler implements TextContent {
	public String value;

	@Override
	public void setText(String text) {
		// text may arrive in several chunks, so append to what was read before
		value = value == null ? text : value + text;
	}

	@Override
	public void readAttributes(Attributes attributes) {
		String tmp;
		tmp = attributes.getValue("");
		// If the attribute is absent, value is set to null and anything stored before is dropped.
		value = tmp == null ? null : new String(tmp.toCharArray());
	}

	@Override
	public ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'ST_CyType' sholdn't have child element '" + qName + "'!");
	}
}
