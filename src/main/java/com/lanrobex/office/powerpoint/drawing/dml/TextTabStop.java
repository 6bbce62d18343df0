/*
 * Reads optional pos and algn attributes; pos becomes an int and algn is kept as text, with no
 * child elements accepted.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TextTabStop extends ElementHandler {
	
	public int position;
	public String alignment;
	
	public TextTabStop() { }
	
	@Override
	public final void readAttributes(Attributes attrs) {
		String sValue;
		sValue = attrs.getValue("pos");
		if (sValue != null) {
			// With pos absent the field stays at Java's default 0, and without algn the alignment
			// stays null.
			this.position = Integer.parseInt(sValue);
		}
		sValue = attrs.getValue("algn");
		if (sValue != null) {
			this.alignment = new String(sValue);
		}
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_TextTabStop' sholdn't have child element '"
				+ name + "'!");
	}
	
}
