/*
 * Stores the dir attribute of an eight-direction transition, which defaults to "l". The element
 * takes no children, so createChild always throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class EightDirectionTransition extends ElementHandler {
    public String direction = "l";

    @Override
    public final void readAttributes(Attributes attributes) {
        String string = attributes.getValue("dir");
        if (string != null) {
            // A present value is copied without checking it against any set of directions.
            direction = new String(string);
        }
    }

    @Override
    public final ElementHandler createChild(String name) {
        throw new RuntimeException(
                "Element 'CT_EightDirectionTransition' sholdn't have child element '"
                        + name + "'!");
    }
}
