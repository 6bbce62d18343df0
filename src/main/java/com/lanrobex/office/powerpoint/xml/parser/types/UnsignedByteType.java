/*
 * Stores an element's text in a short via Short.parseShort. The short has room for 0 to 255, but
 * parseShort accepts any value from -32768 to 32767, so "300" or "-1" are kept as given. Child
 * elements are refused.
 */
package com.lanrobex.office.powerpoint.xml.parser.types;

import com.lanrobex.office.powerpoint.parser.TextContent;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class UnsignedByteType extends ElementHandler implements TextContent{
	public short value;
	
	@Override
	public void setText(String text) {
		value = Short.parseShort(text);
	}

	@Override
	public void readAttributes(Attributes attributes) {
	}

	@Override
	public ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'unsignedByteType' sholdn't have child element '" + qName + "'!");
	}
}
