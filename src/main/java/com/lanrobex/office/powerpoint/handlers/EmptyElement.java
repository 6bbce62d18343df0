/*
 * Handles an element that takes neither attributes nor children. readAttributes does nothing, and
 * createChild throws a RuntimeException for any child name.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class EmptyElement extends ElementHandler {
    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String name) {
        throw new RuntimeException(
                "Element 'CT_Empty' sholdn't have child element '" + name
                        + "'!");
    }
}
