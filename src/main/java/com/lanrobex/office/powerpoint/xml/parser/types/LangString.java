/*
 * Holds an element's text and its optional xml:lang attribute. setText replaces the stored text on
 * each call rather than appending to it, and child elements are refused.
 */
package com.lanrobex.office.powerpoint.xml.parser.types;

import com.lanrobex.office.powerpoint.parser.TextContent;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class LangString extends ElementHandler implements TextContent {
	public String lang;
	public String text;

	@Override
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public void readAttributes(Attributes attributes) {
		String tmp;
		// The lookup is by namespace URI and local name, so lang stays null unless the parser
		// reports the attribute under the XML namespace.
		tmp = attributes.getValue("http://www.w3.org/XML/1998/namespace", "lang");
		if (tmp != null)
			lang = new String(tmp.toCharArray());
	}

	@Override
	public ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'SimpleLiteral' sholdn't have child element '" + qName + "'!");
	}
}
