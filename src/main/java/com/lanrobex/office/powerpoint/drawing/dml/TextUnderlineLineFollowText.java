/*
 * Represents an element with no attributes read and no allowed children; createChild throws a
 * RuntimeException for any name.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TextUnderlineLineFollowText extends ElementHandler {
	
	public TextUnderlineLineFollowText() { }
	
	@Override
	public final void readAttributes(Attributes attrs) {
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_TextUnderlineLineFollowText' sholdn't have child element '"
				+ name + "'!");
	}
	
}
