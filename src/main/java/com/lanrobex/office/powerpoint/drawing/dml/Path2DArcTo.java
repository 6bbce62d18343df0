/*
 * Records the four arc parameters of an arcTo command as raw strings without parsing them, and
 * allows no child elements.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Path2DArcTo extends ElementHandler {
	// attributes
	public String wRadius;
	public String hRadius;
	public String startAngle;
	public String swingAngle;

	@Override
	public final void readAttributes(Attributes attributes) {
		String value;
		// All four attributes are required: if one is absent, getValue returns null and
		// constructing the String throws NullPointerException.
		value = attributes.getValue("wR");
		this.wRadius = new String(value);
		value = attributes.getValue("hR");
		this.hRadius = new String(value);
		value = attributes.getValue("stAng");
		this.startAngle = new String(value);
		value = attributes.getValue("swAng");
		this.swingAngle = new String(value);
	}

	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_Path2DArcTo' sholdn't have child element '" + name + "'!");
	}
}
