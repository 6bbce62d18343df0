/*
 * Reads a connection's id and idx attributes as longs and accepts no children.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Connection extends ElementHandler {

    /**
     * Both attributes are required. A missing one passes null to Long.parseLong, which throws
     * NumberFormatException, and non-numeric text throws the same exception.
     */
    public long connectionId;
    public long connectionIndex;

    @Override
    public final void readAttributes(Attributes attributes) {
        //id
        connectionId = Long.parseLong(attributes.getValue("id"));
        //idx
        connectionIndex = Long.parseLong(attributes.getValue("idx"));
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        throw new RuntimeException("Element 'CT_Connection' sholdn't have child element '" + uriStr + "'!");
    }
}
