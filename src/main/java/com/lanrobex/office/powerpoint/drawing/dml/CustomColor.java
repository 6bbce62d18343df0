/*
 * Parses a custom color: an optional name attribute and a color child whose element name picks one
 * of six color handler types, each kept in its own field.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class CustomColor extends ElementHandler {

    public String name;
    public ScRgbColor scrgbColor;
    public SRgbColor srgbColor;
    public HslColor hslColor;
    public SystemColor sysColor;
    public SchemeColor schemeColor;
    public PresetColor prstColor;

    @Override
    public final void readAttributes(Attributes attributes) {
        //name
        String attr0 = attributes.getValue("name");
        // name stays null when the attribute is absent, unlike the required name in ColorScheme,
        // which throws.
        if (attr0 != null)
            name = new String(attr0);
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        ElementHandler ret = null;
        // A repeat of the same color type replaces the earlier handler, while different types can
        // coexist; unknown names throw.
        if ("scrgbClr".equals(uriStr)) {
            ret = scrgbColor = new ScRgbColor();
        } else if ("srgbClr".equals(uriStr)) {
            ret = srgbColor = new SRgbColor();
        } else if ("hslClr".equals(uriStr)) {
            ret = hslColor = new HslColor();
        } else if ("sysClr".equals(uriStr)) {
            ret = sysColor = new SystemColor();
        } else if ("schemeClr".equals(uriStr)) {
            ret = schemeColor = new SchemeColor();
        } else if ("prstClr".equals(uriStr)) {
            ret = prstColor = new PresetColor();
        } else {
            throw new RuntimeException("Element 'CT_CustomColor' sholdn't have child element '" + uriStr + "'!");
        }
        return ret;
    }
}
