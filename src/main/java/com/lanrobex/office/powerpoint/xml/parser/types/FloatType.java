/*
 * Parses an element's text with Float.parseFloat, rounding to float precision, so "0.1" is stored
 * as the nearest float and values past the float range become infinity. Child elements are
 * refused.
 */
package com.lanrobex.office.powerpoint.xml.parser.types;

import com.lanrobex.office.powerpoint.parser.TextContent;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class FloatType extends ElementHandler implements TextContent {
	public float value;

	@Override
	public void setText(String text) {
		value = Float.parseFloat(text);
	}

	@Override
	public void readAttributes(Attributes attributes) {
	}

	@Override
	public ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'floatType' sholdn't have child element '" + qName + "'!");
	}
}
