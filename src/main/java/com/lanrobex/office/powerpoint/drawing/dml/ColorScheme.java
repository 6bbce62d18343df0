/*
 * Parses a named color scheme: a required name attribute, up to twelve color slots (dk1, lt1, dk2,
 * lt2, accent1 to accent6, hlink, folHlink), each a Color2 filled from its own child, and an
 * optional extension list.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ColorScheme extends ElementHandler {

    public String name;
    /**
     * A slot stays null when its child element is missing; nothing here fills it from another slot
     * or from a default.
     */
    public Color2 dark1;
    public Color2 light1;
    public Color2 dark2;
    public Color2 light2;
    public Color2 accent1;
    public Color2 accent2;
    public Color2 accent3;
    public Color2 accent4;
    public Color2 accent5;
    public Color2 accent6;
    public Color2 hyperlink;
    public Color2 followedHyperlink;
    public OfficeArtExtensionList extList;

    @Override
    public final void readAttributes(Attributes attributes) {
        //name
        String attr0 = attributes.getValue("name");
        // name is required: when it is absent, new String(null) throws NullPointerException.
        name = new String(attr0);
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        ElementHandler ret = null;
        // Each child name maps to one field; for example, "dk1" fills dark1 and "folHlink" fills
        // followedHyperlink. A repeated slot replaces the earlier Color2.
        if ("dk1".equals(uriStr)) {
            ret = dark1 = new Color2();
        } else if ("lt1".equals(uriStr)) {
            ret = light1 = new Color2();
        } else if ("dk2".equals(uriStr)) {
            ret = dark2 = new Color2();
        } else if ("lt2".equals(uriStr)) {
            ret = light2 = new Color2();
        } else if ("accent1".equals(uriStr)) {
            ret = accent1 = new Color2();
        } else if ("accent2".equals(uriStr)) {
            ret = accent2 = new Color2();
        } else if ("accent3".equals(uriStr)) {
            ret = accent3 = new Color2();
        } else if ("accent4".equals(uriStr)) {
            ret = accent4 = new Color2();
        } else if ("accent5".equals(uriStr)) {
            ret = accent5 = new Color2();
        } else if ("accent6".equals(uriStr)) {
            ret = accent6 = new Color2();
        } else if ("hlink".equals(uriStr)) {
            ret = hyperlink = new Color2();
        } else if ("folHlink".equals(uriStr)) {
            ret = followedHyperlink = new Color2();
        } else if ("extLst".equals(uriStr)) {
            ret = extList = new OfficeArtExtensionList();
        } else {
            throw new RuntimeException("Element 'CT_ColorScheme' sholdn't have child element '" + uriStr + "'!");
        }
        return ret;
    }
}
