/*
 * Parses a picture fill: a blip, an optional source rectangle, tile and stretch settings, and the
 * dpi and rotWithShape attributes.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class BlipFillProperties extends ElementHandler {

    public Blip blip;
    public RelativeRect srcRect;
    public TileInfoProperties tile;
    public StretchInfoProperties stretch;
    /**
     * Both fall back to Java defaults, 0 and false, when their attribute is absent.
     */
    public long dpi;
    public boolean rotWithShape;

    @Override
    public final void readAttributes(Attributes attributes) {
        //dpi
        String attr0 = attributes.getValue("dpi");
        // Non-numeric dpi text makes Long.parseLong throw NumberFormatException.
        if (attr0 != null)
            dpi = Long.parseLong(attr0);
        //rotWithShape
        String attr1 = attributes.getValue("rotWithShape");
        // parseBoolean accepts "true" in any letter case, and "1" is also taken as true. So "1"
        // and "TRUE" give true, while "0" or "false" give false.
        if (attr1 != null)
            rotWithShape = Boolean.parseBoolean(attr1) || "1".equals(attr1);
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        // Each child kind has one field, so a repeated child overwrites the earlier handler.
        ElementHandler ret = null;
        if ("blip".equals(uriStr)) {
            ret = blip = new Blip();
        } else if ("srcRect".equals(uriStr)) {
            ret = srcRect = new RelativeRect();
        } else if ("tile".equals(uriStr)) {
            ret = tile = new TileInfoProperties();
        } else if ("stretch".equals(uriStr)) {
            ret = stretch = new StretchInfoProperties();
        } else {
            throw new RuntimeException("Element 'CT_BlipFillProperties' sholdn't have child element '" + uriStr + "'!");
        }
        return ret;
    }
}
