/*
 * Takes an ln child, parsed by LineProperties, or an lnRef child, parsed by ConnectionSite2,
 * keeping each in its field and returning it; no attributes are read.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ThemeableLineStyle extends ElementHandler {
	
	public LineProperties line;
	public ConnectionSite2 lineReference;
	
	public ThemeableLineStyle() { }
	
	@Override
	public final void readAttributes(Attributes attrs) {
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler result;
		if ("ln".equals(name)) {
			result = line = new LineProperties();
		}
		else if ("lnRef".equals(name)) {
			// Names are matched exactly, so any other child name, including a different letter
			// case of ln or lnRef, throws a RuntimeException.
			result = lineReference = new ConnectionSite2();
		}
		else {
			throw new RuntimeException(
					"Element 'CT_ThemeableLineStyle' sholdn't have child element '"
					+ name + "'!");
		}
		return result;
	}
	
}
