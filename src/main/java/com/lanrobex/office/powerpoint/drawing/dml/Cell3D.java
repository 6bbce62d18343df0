/*
 * Parses 3D cell settings: a material name that defaults to "plastic", plus optional bevel, light
 * rig and extension list children, each stored in its own field.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Cell3D extends ElementHandler {

    public String material = "plastic"; //default
    public Bevel bevel;
    public LightRig lightRig;
    public OfficeArtExtensionList extList;

    @Override
    public final void readAttributes(Attributes attributes) {
        //prstMaterial
        String attr0 = attributes.getValue("prstMaterial");
        // Only a missing attribute keeps the default. Any value that is present is copied without
        // checking it against known material names.
        if (attr0 != null)
            material = new String(attr0);
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        ElementHandler ret = null;
        // Repeating a child overwrites its field with the newer handler.
        if ("bevel".equals(uriStr)) {
            ret = bevel = new Bevel();
        } else if ("lightRig".equals(uriStr)) {
            ret = lightRig = new LightRig();
        } else if ("extLst".equals(uriStr)) {
            ret = extList = new OfficeArtExtensionList();
        } else {
            throw new RuntimeException("Element 'CT_Cell3D' sholdn't have child element '" + uriStr + "'!");
        }
        return ret;
    }
}
