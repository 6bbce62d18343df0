/*
 * Collects connection sites: each cxn child becomes a new ConnectionSite, appended to
 * connectionSites in document order. No attributes are read.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ConnectionSiteList extends ElementHandler {

    public List connectionSites = new ArrayList();

    @Override
    public final void readAttributes(Attributes attributes) {
        //no attribute
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        ElementHandler ret = null;
        // Any child other than cxn throws, so createChild adds only ConnectionSite handlers to the
        // list.
        if ("cxn".equals(uriStr)) {
            ConnectionSite inst = new ConnectionSite();
            connectionSites.add(inst);
            ret = inst;
        } else {
            throw new RuntimeException("Element 'CT_ConnectionSiteList' sholdn't have child element '" + uriStr + "'!");
        }
        return ret;
    }
}
