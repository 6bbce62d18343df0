/*
 * Parses a connection site: an angle kept as raw text and a pos child parsed as an AdjPoint2D.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ConnectionSite extends ElementHandler {

    public String angle;
    public AdjPoint2D position;

    @Override
    public final void readAttributes(Attributes attributes) {
        //ang
        String attr0 = attributes.getValue("ang");
        // ang is required; new String(null) throws NullPointerException when it is missing.
        angle = new String(attr0);
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        ElementHandler ret = null;
        // A repeated pos child replaces the earlier position.
        if ("pos".equals(uriStr)) {
            ret = position = new AdjPoint2D();
        } else {
            throw new RuntimeException("Element 'CT_ConnectionSite' sholdn't have child element '" + uriStr + "'!");
        }
        return ret;
    }
}
