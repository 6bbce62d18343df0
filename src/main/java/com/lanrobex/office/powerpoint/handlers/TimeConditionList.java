/*
 * Gathers TimeCondition handlers for cond children in arrival order; the constructor creates the
 * list, so it is empty rather than null when no cond appears. Other children throw a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class TimeConditionList extends ElementHandler {

    public List conditions;//cond

    public TimeConditionList() {
        conditions = new ArrayList();
    }

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String localName) {
        if ("cond".equals(localName)) {
            TimeCondition newChild = new TimeCondition();
            // The same TimeCondition object is stored and returned.
            conditions.add(newChild);
            return newChild;
        }
        throw new RuntimeException("Element 'CT_TLTimeConditionList' sholdn't have child element '" + localName + "'!");
    }

}
