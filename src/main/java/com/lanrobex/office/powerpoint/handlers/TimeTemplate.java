/*
 * Holds a template's level and its time node list; lvl defaults to 0 when absent, and the tnLst
 * child is built as a TimeNodeList.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TimeTemplate extends ElementHandler {

    public long level = 0L;//lvl
    
    public TimeNodeList timeNodes;//tnLst

    @Override
    public final void readAttributes(Attributes attributes) {
        final String lvl = attributes.getValue("lvl");
        if (lvl != null) {
            // A lvl that is present but not numeric makes Long.parseLong throw
            // NumberFormatException.
            level = Long.parseLong(lvl);
        }
    }

    @Override
    public final ElementHandler createChild(String localName) {
        if ("tnLst".equals(localName)) {
            timeNodes = new TimeNodeList();
            return timeNodes;
        }
        throw new RuntimeException("Element 'CT_TLTemplate' sholdn't have child element '" + localName + "'!");
    }

}
