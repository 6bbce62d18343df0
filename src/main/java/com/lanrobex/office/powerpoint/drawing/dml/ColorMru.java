/*
 * Collects a list of color elements, sorting each child into one of six lists by its color type;
 * the element has no attributes.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ColorMru extends ElementHandler {

    /**
     * Each list keeps its own document order, but the order across types is lost. For example,
     * srgbClr, schemeClr, srgbClr yields two entries in srgbColors and one in schemeColors, with
     * no record of how they were interleaved.
     */
    public List scrgbColors = new ArrayList();
    public List srgbColors = new ArrayList();
    public List hslColors = new ArrayList();
    public List sysColors = new ArrayList();
    public List schemeColors = new ArrayList();
    public List prstColors = new ArrayList();

    @Override
    public final void readAttributes(Attributes attributes) {
        //no attribute
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        // Every recognised child creates a fresh handler, so duplicates are kept rather than
        // merged; unknown names throw.
        ElementHandler ret = null;
        if ("scrgbClr".equals(uriStr)) {
            ret = new ScRgbColor();
            scrgbColors.add(ret);
        } else if ("srgbClr".equals(uriStr)) {
            ret = new SRgbColor();
            srgbColors.add(ret);
        } else if ("hslClr".equals(uriStr)) {
            ret = new HslColor();
            hslColors.add(ret);
        } else if ("sysClr".equals(uriStr)) {
            ret = new SystemColor();
            sysColors.add(ret);
        } else if ("schemeClr".equals(uriStr)) {
            ret = new SchemeColor();
            schemeColors.add(ret);
        } else if ("prstClr".equals(uriStr)) {
            ret = new PresetColor();
            prstColors.add(ret);
        } else {
            throw new RuntimeException("Element 'CT_ColorMRU' sholdn't have child element '" + uriStr + "'!");
        }
        return ret;
    }
}
