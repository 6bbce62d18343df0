/*
 * Collects a shape style's line, fill and effect references, each as a ConnectionSite2 handler,
 * plus a font reference; it has no attributes of its own.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ShapeStyle extends ElementHandler {
	public ConnectionSite2 lineRef;
	public ConnectionSite2 fillRef;
	public ConnectionSite2 effectRef;
	public FontReference fontRef;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		// Three names share the ConnectionSite2 type, so only the field chosen here tells them
		// apart; unknown names throw.
		if ("lnRef".equals(name)) {
			ret = lineRef = new ConnectionSite2();
		} else if ("fillRef".equals(name)) {
			ret = fillRef = new ConnectionSite2();
		} else if ("effectRef".equals(name)) {
			ret = effectRef = new ConnectionSite2();
		} else if ("fontRef".equals(name)) {
			ret = fontRef = new FontReference();
		} else {
			throw new RuntimeException("Element 'CT_ShapeStyle' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
