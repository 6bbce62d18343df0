/*
 * Keeps the relationship id of one embedded font data reference. The element takes no children, so
 * createChild always throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class EmbeddedFontDataId extends ElementHandler {
    public String relId;

    @Override
    public final void readAttributes(Attributes attributes) {
        // Lookup is by namespace URI and local name, and a missing id makes new String(null) throw
        // a NullPointerException.
        String string = attributes
                .getValue(
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                        "id");
        this.relId = new String(string);
    }

    @Override
    public final ElementHandler createChild(String name) {
        throw new RuntimeException(
                "Element 'CT_EmbeddedFontDataId' sholdn't have child element '"
                        + name + "'!");
    }
}
