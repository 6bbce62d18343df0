/*
 * Handler for an element that has no attributes and allows no children: reading attributes does
 * nothing, and any child name makes createChild throw a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class AlphaFloorEffect extends ElementHandler {
    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_AlphaFloorEffect' sholdn't have child element '" + name + "'!");
    }


}
