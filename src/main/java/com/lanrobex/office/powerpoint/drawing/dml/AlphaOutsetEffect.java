/*
 * Reads the rad attribute into a long and rejects every child element with a RuntimeException
 * naming the child.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class AlphaOutsetEffect extends ElementHandler {
	
	public long radius;
	
	public AlphaOutsetEffect() {
		// Stays 0 when rad is absent; Long.parseLong also takes values beyond int range.
		this.radius = 0L;
	}
	
	@Override
	public final void readAttributes(Attributes attrs) {
		String sValue;
		sValue = attrs.getValue("rad");
		if (sValue != null) {
			this.radius = Long.parseLong(sValue);
		}
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_AlphaOutsetEffect' sholdn't have child element '"
				+ name + "'!");
	}
	
}
