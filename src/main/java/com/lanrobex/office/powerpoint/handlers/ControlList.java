/*
 * Gathers the children of a control list into two lists in document order. control elements become
 * Control handlers and AlternateContent elements become XmlElementNode handlers, and any other
 * child throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ControlList extends ElementHandler {
    /**
     * Both raw lists start empty and stay empty when no matching child appears.
     */
    public List controls = new ArrayList();
    public List alternateContents = new ArrayList();

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String name) {
        ElementHandler handler;

        if ("control".equals(name)) {
            handler = new Control();
            controls.add(handler);
        } else if ("AlternateContent".equals(name)) {
            handler = new XmlElementNode();
            alternateContents.add(handler);
        } else {
            throw new RuntimeException(
                    "Element 'CT_ControlList' sholdn't have child element '"
                            + name + "'!");
        }
        return handler;
    }
}
