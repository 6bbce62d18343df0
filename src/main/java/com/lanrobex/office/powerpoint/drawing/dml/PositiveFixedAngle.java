/*
 * Reads one required int from the val attribute; child elements are not allowed.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class PositiveFixedAngle extends ElementHandler {
	// attributes
    public int value; // required

    @Override
    public final void readAttributes(Attributes attributes) {
        String value;
		value = attributes.getValue("val");
        // A missing, non-decimal or out-of-range val makes Integer.parseInt throw
        // NumberFormatException.
        this.value = Integer.parseInt(value);
    }

    @Override
    public final ElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_PositiveFixedAngle' sholdn't have child element '" + name + "'!");
    }
}
