/*
 * Reads the required spid attribute into shapeId and accepts no child elements; any child throws a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class SubShapeId extends ElementHandler {

    public String shapeId;//spid

    @Override
    public final void readAttributes(Attributes attributes) {
        final String spid = attributes.getValue("spid");
        // A missing spid makes new String(null) throw NullPointerException.
        shapeId = new String(spid);
    }

    @Override
    public final ElementHandler createChild(String localName) {
        throw new RuntimeException("Element 'CT_TLSubShapeId' sholdn't have child element '" + localName + "'!");
    }

}
