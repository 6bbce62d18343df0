/*
 * Parses an element's text with Integer.parseInt, accepting -2147483648 to 2147483647 with an
 * optional sign. Whitespace, a decimal point or overflow throws NumberFormatException, and child
 * elements are refused.
 */
package com.lanrobex.office.powerpoint.xml.parser.types;

import com.lanrobex.office.powerpoint.parser.TextContent;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class IntType extends ElementHandler implements TextContent {
	public int value;
	
	@Override
	public void setText(String text) {
		value = Integer.parseInt(text);
	}

	@Override
	public void readAttributes(Attributes attributes) {
	}

	@Override
	public ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'intType' sholdn't have child element '" + qName + "'!");
	}
}
