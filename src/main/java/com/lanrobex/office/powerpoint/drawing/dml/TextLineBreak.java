/*
 * Handles a line break inside a paragraph: there are no attributes, and only an rPr child is
 * accepted, kept in lineBreakProperties as the break's character formatting.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public class TextLineBreak extends ElementHandler {
	public TextCharacterProperties lineBreakProperties;

	@Override
	public final void readAttributes(Attributes attributes) {
	}

	@Override
	public final ElementHandler createChild(String qName) {
		if ("rPr".equals(qName)) {
			lineBreakProperties = new TextCharacterProperties();
			return lineBreakProperties;
		}

		throw new RuntimeException("Element 'CT_TextLineBreak' sholdn't have child element '" + qName + "'!");
	}
}
