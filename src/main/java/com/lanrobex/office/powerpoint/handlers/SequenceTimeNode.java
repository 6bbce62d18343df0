/*
 * Holds a sequence time node: three optional attributes, one TimeNode from cTn, and two separate
 * TimeConditionList handlers for the prevCondLst and nextCondLst children. Both condition lists
 * use the same handler type, so the child name alone decides which field gets the new list.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class SequenceTimeNode extends ElementHandler {

    public boolean concurrent;//concurrent

    public String previousAction;//prevAc

    public String nextAction;//nextAc

    public TimeNode timeNode;

    public TimeConditionList previousConditions;//prevCondLst

    public TimeConditionList nextConditions;//nextCondLst

    @Override
    public final void readAttributes(Attributes attributes) {
        final String concurrent = attributes.getValue("concurrent");
        if (concurrent != null) {
            // Boolean.parseBoolean accepts "true" in any case, and "1" also counts as true; so "1"
            // and "TRUE" give true, while "0" or "false" give false. When the attribute is absent,
            // concurrent stays false.
            this.concurrent = Boolean.parseBoolean(concurrent) || "1".equals(concurrent);
        }
        // prevAc and nextAc are kept as raw strings and stay null when absent.
        final String prevAc = attributes.getValue("prevAc");
        if (prevAc != null) {
            this.previousAction = new String(prevAc);
        }
        final String nextAc = attributes.getValue("nextAc");
        if (nextAc != null) {
            this.nextAction = new String(nextAc);
        }
    }

    @Override
    public final ElementHandler createChild(String localName) {
        if ("cTn".equals(localName)) {
            timeNode = new TimeNode();
            return timeNode;
        }
        if ("prevCondLst".equals(localName)) {
            previousConditions = new TimeConditionList();
            return previousConditions;
        }
        if ("nextCondLst".equals(localName)) {
            nextConditions = new TimeConditionList();
            return nextConditions;
        }
        throw new RuntimeException("Element 'CT_TLTimeNodeSequence' sholdn't have child element '" + localName + "'!");
    }

}
