/*
 * Stores the required val attribute as a string and accepts no child elements.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TriggerRuntimeNode extends ElementHandler {

    public String value;//val

    @Override
    public final void readAttributes(Attributes attributes) {
        final String val = attributes.getValue("val");
        // A missing val makes new String(null) throw NullPointerException; the value is not
        // checked against any set of names.
        value = new String(val);
    }

    @Override
    public final ElementHandler createChild(String localName) {
        throw new RuntimeException("Element 'CT_TLTriggerRuntimeNode' sholdn't have child element '" + localName + "'!");
    }

}
