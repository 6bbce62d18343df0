/*
 * Captures a relationship id from a namespaced id attribute and allows no children.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TagsData extends ElementHandler {

    public String relId;//id

    @Override
    public final void readAttributes(Attributes attributes) {
        // The lookup uses namespace URI plus local name, so an id attribute outside the Office
        // Open XML relationships namespace is not found, and the resulting null makes the String
        // constructor throw.
        final String id = attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id");
        relId = new String(id);
    }

    @Override
    public final ElementHandler createChild(String localName) {
        throw new RuntimeException("Element 'CT_TagsData' sholdn't have child element '" + localName + "'!");
    }

}
