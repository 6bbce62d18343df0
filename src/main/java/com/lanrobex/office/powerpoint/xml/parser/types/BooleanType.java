/*
 * Turns an element's text into a boolean: Boolean.parseBoolean matches "true" ignoring case, so
 * "TRUE" gives true. "0", "yes", " true" with whitespace, or any other text gives false, and child
 * elements are refused.
 */
package com.lanrobex.office.powerpoint.xml.parser.types;

import com.lanrobex.office.powerpoint.parser.TextContent;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class BooleanType extends ElementHandler implements TextContent{
	public boolean value;
	
	@Override
	public void setText(String text) {
		// accepts "true" as well as the numeric form "1"
		value = Boolean.parseBoolean(text) || "1".equals(text);
	}

	@Override
	public void readAttributes(Attributes attributes) {
	}

	@Override
	public ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'booleanType' sholdn't have child element '" + qName + "'!");
	}

}
