/*
 * Holds the x and y attributes of a point element as raw strings, without parsing them, and
 * rejects any child element.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class AdjPoint2D extends ElementHandler {

    public String xCoord;
    public String yCoord;

    @Override
    public final void readAttributes(Attributes attributes) {
        //x
        String attr0 = attributes.getValue("x");
        // Both attributes are required here: getValue returns null for an absent x or y, and new
        // String(null) then throws NullPointerException.
        xCoord = new String(attr0);
        //y
        String attr1 = attributes.getValue("y");
        yCoord = new String(attr1);
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        throw new RuntimeException("Element 'CT_AdjPoint2D' sholdn't have child element '" + uriStr + "'!");
    }
}
