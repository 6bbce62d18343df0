/*
 * Reads the required a attribute as an int; the element may not have children, and any child name
 * raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class AlphaReplaceEffect extends ElementHandler {
	
	public int alpha;
	
	public AlphaReplaceEffect() { }
	
	@Override
	public final void readAttributes(Attributes attrs) {
		// a is required here: when it is absent, getValue returns null and Integer.parseInt throws
		// NumberFormatException.
		this.alpha = Integer.parseInt(attrs.getValue("a"));
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_AlphaReplaceEffect' sholdn't have child element '"
				+ name + "'!");
	}
	
}
