/*
 * Captures the optional "ref" attribute of an effect reference; the element has no children.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class EffectReference extends ElementHandler {
	public String ref;

	@Override
	public final void readAttributes(Attributes attrs) {
		// An absent "ref" leaves the field null.
		String value = attrs.getValue("ref");
		if (value != null) {
			this.ref = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String ns) {
		throw new RuntimeException(
				"Element 'CT_EffectReference' sholdn't have child element '"
						+ ns + "'!");
	}
}
