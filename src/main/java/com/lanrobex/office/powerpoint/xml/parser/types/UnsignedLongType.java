/*
 * Stores an element's text in a BigInteger, because values up to 18446744073709551615 exceed
 * Long.MAX_VALUE. The text must be a plain integer without whitespace, or NumberFormatException
 * follows, and child elements are refused.
 */
package com.lanrobex.office.powerpoint.xml.parser.types;

import com.lanrobex.office.powerpoint.parser.TextContent;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.math.BigInteger;

import org.xml.sax.Attributes;

public final class UnsignedLongType extends ElementHandler implements TextContent{
	public BigInteger value;
	
	@Override
	public void setText(String text) {
		value = new BigInteger(text);
	}

	@Override
	public void readAttributes(Attributes attributes) {
	}

	@Override
	public ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'unsignedLongType' sholdn't have child element '" + qName + "'!");
	}
}
