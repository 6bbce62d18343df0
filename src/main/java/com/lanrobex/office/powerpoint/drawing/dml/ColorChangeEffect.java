/*
 * Parses a color change effect: a from color and a to color, each a Color2, plus a useA flag that
 * defaults to true.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ColorChangeEffect extends ElementHandler {

    public Color2 clrFrom;
    public Color2 clrTo;
    public boolean useAlpha = true; //default

    @Override
    public final void readAttributes(Attributes attributes) {
        //useA
        String attr0 = attributes.getValue("useA");
        // useA="0" or "false" turns the flag off; "1" or "true" in any letter case keeps it on.
        if (attr0 != null)
            useAlpha = Boolean.parseBoolean(attr0) || "1".equals(attr0);
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        ElementHandler ret = null;
        // A repeated clrFrom or clrTo child replaces the earlier Color2.
        if ("clrFrom".equals(uriStr)) {
            ret = clrFrom = new Color2();
        } else if ("clrTo".equals(uriStr)) {
            ret = clrTo = new Color2();
        } else {
            throw new RuntimeException("Element 'CT_ColorChangeEffect' sholdn't have child element '" + uriStr + "'!");
        }
        return ret;
    }
}
