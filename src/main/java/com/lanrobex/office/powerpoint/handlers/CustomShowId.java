/*
 * Reads a custom show reference's id as a long and rejects every child element with a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class CustomShowId extends ElementHandler {
    public long id;

    @Override
    public final void readAttributes(Attributes attributes) {
        // Long.parseLong throws NumberFormatException when id is absent or is not a number, for
        // example "7a".
        this.id = Long.parseLong(attributes.getValue("id"));
    }

    @Override
    public final ElementHandler createChild(String name) {
        throw new RuntimeException(
                "Element 'CT_CustomShowId' sholdn't have child element '"
                        + name + "'!");
    }
}
