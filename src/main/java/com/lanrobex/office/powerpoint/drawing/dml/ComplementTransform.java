/*
 * Represents a complement color transform that carries no data: it reads no attributes and rejects
 * every child element with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ComplementTransform extends ElementHandler {

    @Override
    public final void readAttributes(Attributes attributes) {
        //no attribute
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        throw new RuntimeException("Element 'CT_ComplementTransform' sholdn't have child element '" + uriStr + "'!");
    }
}
