/*
 * Reads the three required long coordinates x, y and z from attributes; any child element makes
 * createChild throw a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Point3D extends ElementHandler {
	// attributes
    public long x; // required
    public long y; // required
    public long z; // required

    @Override
    public final void readAttributes(Attributes attributes) {
        String value;
		value = attributes.getValue("x");
        // Parsing runs x, then y, then z; if one fails with NumberFormatException, the fields
        // before it keep their parsed values.
        this.x = Long.parseLong(value);
		value = attributes.getValue("y");
        this.y = Long.parseLong(value);
		value = attributes.getValue("z");
        this.z = Long.parseLong(value);
    }

    @Override
    public final ElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_Point3D' sholdn't have child element '" + name + "'!");
    }
}
