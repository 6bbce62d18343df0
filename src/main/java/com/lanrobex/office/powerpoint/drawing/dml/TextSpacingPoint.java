/*
 * Reads val as an int with no default, and any child element raises a RuntimeException naming it.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TextSpacingPoint extends ElementHandler {
	
	public int value;
	
	public TextSpacingPoint() { }
	
	@Override
	public final void readAttributes(Attributes attrs) {
		// val must be present and numeric, otherwise Integer.parseInt throws
		// NumberFormatException; "1200" is stored as 1200.
		this.value = Integer.parseInt(attrs.getValue("val"));
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_TextSpacingPoint' sholdn't have child element '"
				+ name + "'!");
	}
	
}
