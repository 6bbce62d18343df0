/*
 * Holds one timing condition: optional evt and delay attributes kept as strings, and child
 * handlers for a target element (tgtEl), a time node id (tn) and a runtime node (rtn).
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TimeCondition extends ElementHandler {

    public String event;//evt

    public String delay;//delay

    public TimeTargetElement targetElement;

    public TriggerTimeNodeId timeNodeId;

    public TriggerRuntimeNode runtimeNode;

    @Override
    public final void readAttributes(Attributes attributes) {
        final String evt = attributes.getValue("evt");
        if (evt != null) {
            event = new String(evt);
        }
        final String delay = attributes.getValue("delay");
        if (delay != null) {
            // Assigning through this is needed because the local variable delay shadows the field.
            this.delay = new String(delay);
        }
    }

    @Override
    public final ElementHandler createChild(String localName) {
        // Each child name maps to its own field; a repeated child replaces the earlier handler,
        // and an absent child leaves its field null.
        if ("tgtEl".equals(localName)) {
            targetElement = new TimeTargetElement();
            return targetElement;
        }
        if ("tn".equals(localName)) {
            timeNodeId = new TriggerTimeNodeId();
            return timeNodeId;
        }
        if ("rtn".equals(localName)) {
            runtimeNode = new TriggerRuntimeNode();
            return runtimeNode;
        }
        throw new RuntimeException("Element 'CT_TLTimeCondition' sholdn't have child element '" + localName + "'!");
    }

}
