/*
 * Holds the dir attribute of a corner-direction transition, which defaults to "lu" when absent.
 * The element takes no children, so createChild always throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class CornerDirectionTransition extends ElementHandler {
    public String direction = "lu";

    @Override
    public final void readAttributes(Attributes attributes) {
        String string = attributes.getValue("dir");
        if (string != null) {
            // A present value is stored as given, without any check.
            this.direction = new String(string);
        }
    }

    @Override
    public final ElementHandler createChild(String name) {
        throw new RuntimeException(
                "Element 'CT_CornerDirectionTransition' sholdn't have child element '"
                        + name + "'!");
    }
}
