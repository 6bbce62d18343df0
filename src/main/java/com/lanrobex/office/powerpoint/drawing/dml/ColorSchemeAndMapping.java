/*
 * Pairs a ColorScheme and a ColorMapping read from clrScheme and clrMap children; the element has
 * no attributes.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ColorSchemeAndMapping extends ElementHandler {

    public ColorScheme colorScheme;
    public ColorMapping colorMap;

    @Override
    public final void readAttributes(Attributes attributes) {
        //no attribute
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        ElementHandler ret = null;
        // Either child may be absent and then stays null. A repeated child replaces the earlier
        // one, and any other name throws.
        if ("clrScheme".equals(uriStr)) {
            ret = colorScheme = new ColorScheme();
        } else if ("clrMap".equals(uriStr)) {
            ret = colorMap = new ColorMapping();
        } else {
            throw new RuntimeException("Element 'CT_ColorSchemeAndMapping' sholdn't have child element '" + uriStr + "'!");
        }
        return ret;
    }
}
