/*
 * Keeps TimeAnimateValue handlers in the order their tav children arrive; each new handler is
 * added to values before it is returned, so the list holds the returned handlers themselves.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class TimeAnimateValueList extends ElementHandler {

    /**
     * An empty list, not null, when there are no tav children.
     */
    public List values;//tav

    public TimeAnimateValueList() {
        values = new ArrayList();
    }

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String localName) {
        if ("tav".equals(localName)) {
            TimeAnimateValue newChild = new TimeAnimateValue();
            values.add(newChild);
            return newChild;
        }
        throw new RuntimeException("Element 'CT_TLTimeAnimateValueList' sholdn't have child element '" + localName + "'!");
    }

}
