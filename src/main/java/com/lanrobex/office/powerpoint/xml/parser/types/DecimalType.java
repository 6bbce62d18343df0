/*
 * Parses an element's text into a BigDecimal, which keeps the written scale, so "1.50" keeps two
 * decimal places. Surrounding whitespace or other unreadable text throws NumberFormatException,
 * and child elements are refused.
 */
package com.lanrobex.office.powerpoint.xml.parser.types;

import com.lanrobex.office.powerpoint.parser.TextContent;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.math.BigDecimal;

import org.xml.sax.Attributes;

public final class DecimalType extends ElementHandler implements TextContent{
	public BigDecimal value;
	
	@Override
	public void setText(String text) {
		value = new BigDecimal(text);
	}

	@Override
	public void readAttributes(Attributes attributes) {
	}

	@Override
	public ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'decimalType' sholdn't have child element '" + qName + "'!");
	}
}
