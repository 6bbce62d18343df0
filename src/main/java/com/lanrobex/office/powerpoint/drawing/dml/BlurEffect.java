/*
 * Reads a blur effect's radius and grow flag from attributes and accepts no children.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class BlurEffect extends ElementHandler {

    /**
     * Absent attributes leave radius at 0 and grow at true. grow="0" switches grow off, since only
     * "1" or a case-insensitive "true" yields true.
     */
    public long radius = 0L; //default
    public boolean grow = true; //default

    @Override
    public final void readAttributes(Attributes attributes) {
        //rad
        String attr0 = attributes.getValue("rad");
        if (attr0 != null)
            radius = Long.parseLong(attr0);
        //grow
        String attr1 = attributes.getValue("grow");
        if (attr1 != null)
            grow = Boolean.parseBoolean(attr1) || "1".equals(attr1);
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        throw new RuntimeException("Element 'CT_BlurEffect' sholdn't have child element '" + uriStr + "'!");
    }
}
