/*
 * Reads the spokes count for a wheel transition, with 4 as the default when the attribute is
 * absent, and accepts no children.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class WheelTransition extends ElementHandler {

    public long spokes = 4L;//spokes

    @Override
    public final void readAttributes(Attributes attributes) {
        final String spokes = attributes.getValue("spokes");
        if (spokes != null) {
            // The value is not range-checked: "0" or a negative number is stored as it is, while
            // non-numeric text throws NumberFormatException.
            this.spokes = Long.parseLong(spokes);
        }
    }

    @Override
    public final ElementHandler createChild(String localName) {
        throw new RuntimeException("Element 'CT_WheelTransition' sholdn't have child element '" + localName + "'!");
    }

}
