/*
 * Parses an element's text as a signed byte: Byte.parseByte accepts -128 to 127, so "127" works
 * but "128", " 5" or "1.0" throws NumberFormatException. Child elements are refused.
 */
package com.lanrobex.office.powerpoint.xml.parser.types;

import com.lanrobex.office.powerpoint.parser.TextContent;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ByteType extends ElementHandler implements TextContent{
	public byte value;
	
	@Override
	public void setText(String text) {
		value = Byte.parseByte(text);
	}

	@Override
	public void readAttributes(Attributes attributes) {
	}

	@Override
	public ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'byteType' sholdn't have child element '" + qName + "'!");
	}
}
