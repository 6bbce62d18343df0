/*
 * Collects extra color scheme entries: each extraClrScheme child becomes a new
 * ColorSchemeAndMapping, appended to extraColorSchemes in document order.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ColorSchemeList extends ElementHandler {

    public List extraColorSchemes = new ArrayList();

    @Override
    public final void readAttributes(Attributes attributes) {
        //no attribute
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        ElementHandler ret = null;
        // Only extraClrScheme is accepted. The list stays empty when no such child appears, and
        // any other child name throws a RuntimeException.
        if ("extraClrScheme".equals(uriStr)) {
            ColorSchemeAndMapping inst = new ColorSchemeAndMapping();
            extraColorSchemes.add(inst);
            ret = inst;
        } else {
            throw new RuntimeException("Element 'CT_ColorSchemeList' sholdn't have child element '" + uriStr + "'!");
        }
        return ret;
    }
}
