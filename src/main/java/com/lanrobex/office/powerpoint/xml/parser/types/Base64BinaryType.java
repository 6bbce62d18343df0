/*
 * Keeps an element's text as bytes: setText stores text.getBytes(), which is the characters as
 * written, encoded in the platform default charset. Each call replaces the earlier array, and
 * child elements are refused.
 */
package com.lanrobex.office.powerpoint.xml.parser.types;

import com.lanrobex.office.powerpoint.parser.TextContent;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Base64BinaryType extends ElementHandler implements TextContent{
	public byte[] bytes;
	
	@Override
	public void setText(String text) {
		bytes = text.getBytes();
	}

	@Override
	public void readAttributes(Attributes attributes) {
	}

	@Override
	public ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'base64BinaryType' sholdn't have child element '" + qName + "'!");
	}
}
