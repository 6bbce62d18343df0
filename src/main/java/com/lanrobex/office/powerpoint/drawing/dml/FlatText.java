/*
 * Reads an optional "z" attribute as a long and accepts no children.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class FlatText extends ElementHandler {
	public long z = 0;

	@Override
	public final void readAttributes(Attributes attrs) {
		// Without the attribute, z stays 0; a value that is present but non-numeric throws
		// NumberFormatException.
		String v = attrs.getValue("z");
		if (v != null) {
			this.z = Long.parseLong(v);
		}
	}

	@Override
	public final ElementHandler createChild(String ns) {
		throw new RuntimeException(
				"Element 'CT_FlatText' sholdn't have child element '" + ns
						+ "'!");
	}
}
