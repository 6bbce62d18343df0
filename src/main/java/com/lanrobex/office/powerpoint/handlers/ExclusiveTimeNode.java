/*
 * Wraps the single cTn child of an exclusive time node: no attributes are read, createChild stores
 * a new TimeNode in timeNode and replaces any earlier one, and every other child throws a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ExclusiveTimeNode extends ElementHandler {

    public TimeNode timeNode;//cTn

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String localName) {
        if ("cTn".equals(localName)) {
            timeNode = new TimeNode();
            return timeNode;
        }
        throw new RuntimeException("Element 'CT_TLTimeNodeExclusive' sholdn't have child element '" + localName + "'!");
    }

}
