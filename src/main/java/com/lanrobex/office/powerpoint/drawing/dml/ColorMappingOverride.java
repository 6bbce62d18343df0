/*
 * Parses a color mapping override with no attributes: a masterClrMapping child is kept as an
 * EmptyElement, and an overrideClrMapping child is parsed as a ColorMapping.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ColorMappingOverride extends ElementHandler {

    public EmptyElement masterClrMapping;
    public ColorMapping overrideClrMapping;

    @Override
    public final void readAttributes(Attributes attributes) {
        //no attribute
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        // Both children can be set if both appear, and a repeat of either one replaces the earlier
        // handler.
        ElementHandler ret = null;
        if ("masterClrMapping".equals(uriStr)) {
            ret = masterClrMapping = new EmptyElement();
        } else if ("overrideClrMapping".equals(uriStr)) {
            ret = overrideClrMapping = new ColorMapping();
        } else {
            throw new RuntimeException("Element 'CT_ColorMappingOverride' sholdn't have child element '" + uriStr + "'!");
        }
        return ret;
    }
}
