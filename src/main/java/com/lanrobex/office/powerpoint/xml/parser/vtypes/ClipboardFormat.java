/*
 * Parses a clipboard-format element, keeping its format attribute, which defaults to "EMF", and
 * its text content as bytes; it allows no child elements.
 */
package com.lanrobex.office.powerpoint.xml.parser.vtypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.TextContent;

import org.xml.sax.Attributes;

public final class ClipboardFormat extends ElementHandler implements TextContent {
	public String format = "EMF";
	public byte[] data;

	@Override
	public void setText(String text) {
		// String.getBytes with no charset uses the platform default encoding, so the bytes depend
		// on the running system.
		data = text.getBytes();
	}

	@Override
	public void readAttributes(Attributes attributes) {
		String tmp = attributes.getValue("format");
		// When the attribute is absent, format keeps its "EMF" default.
		if (tmp != null)
			format = new String(tmp.toCharArray());
	}

	@Override
	public ElementHandler createChild(String qName) {
		// Any nested element stops the parse with a RuntimeException naming it.
		throw new RuntimeException("Element 'CT_Cf' sholdn't have child element '" + qName + "'!");
	}
}
