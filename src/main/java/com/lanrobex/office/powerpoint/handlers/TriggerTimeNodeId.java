/*
 * Reads the required val attribute into id as a long; any child element throws.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TriggerTimeNodeId extends ElementHandler {

    public long id;//val

    @Override
    public final void readAttributes(Attributes attributes) {
        // An absent or non-numeric val makes Long.parseLong throw NumberFormatException: for
        // example "12" gives 12, but "a" fails.
        id = Long.parseLong(attributes.getValue("val"));
    }

    @Override
    public final ElementHandler createChild(String localName) {
        throw new RuntimeException("Element 'CT_TLTriggerTimeNodeID' sholdn't have child element '" + localName + "'!");
    }

}
