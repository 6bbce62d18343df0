package com.lanrobex.office.powerpoint.xml.parser.types;

import com.lanrobex.office.powerpoint.parser.TextContent;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

/**
 * Leaf element holding free text; value stays null if no text ever arrives.
 */
public final class StringType extends ElementHandler implements TextContent{
	public String value;
	
	@Override
	public void setText(String text) {
		// text may arrive in several chunks, so append to what was read before
		value = value == null ? text:value+text;
	}

	@Override
	public void readAttributes(Attributes attributes) {
	}

	@Override
	public ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'stringType' sholdn't have child element '" + qName + "'!");
	}
}
