/*
 * Records the script and typeface attributes of a supplemental font entry; child elements are
 * rejected.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class FontEntry extends ElementHandler {
	public String script;
	public String typeface;

	@Override
	public final void readAttributes(Attributes attrs) {
		// Both attributes are required. If script is missing, new String throws
		// NullPointerException before typeface is read.
		script = new String(attrs.getValue("script"));
		typeface = new String(attrs.getValue("typeface"));
	}

	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_SupplementalFont' sholdn't have child element '" + name + "'!");
	}
}
