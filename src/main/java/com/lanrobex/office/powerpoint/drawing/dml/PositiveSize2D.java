/*
 * Reads the required cx and cy attributes of a size into width and height as longs; child elements
 * are rejected with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class PositiveSize2D extends ElementHandler {
	// attributes
    public long width; // required
    public long height; // required

    @Override
    public final void readAttributes(Attributes attributes) {
        String value;
		value = attributes.getValue("cx");
        // cx is parsed before cy, so if cy is bad the exception comes after width has already been
        // set.
        this.width = Long.parseLong(value);
		value = attributes.getValue("cy");
        this.height = Long.parseLong(value);
    }

    @Override
    public final ElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_PositiveSize2D' sholdn't have child element '" + name + "'!");
    }
}
