/*
 * Parses a camera element: a required preset string, optional fov and zoom integers, and an
 * optional rotation child.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Camera extends ElementHandler {

    public String preset;
    public int fov;
    /**
     * Zoom stays 100000 when its attribute is absent; fov stays 0.
     */
    public int zoom = 100000; //default
    public LightRotation rotation;

    @Override
    public final void readAttributes(Attributes attributes) {
        //prst
        String attr0 = attributes.getValue("prst");
        // prst is required: without it, new String(null) throws NullPointerException.
        preset = new String(attr0);
        //fov
        String attr1 = attributes.getValue("fov");
        if (attr1 != null)
            fov = Integer.parseInt(attr1);
        //zoom
        String attr2 = attributes.getValue("zoom");
        if (attr2 != null)
            zoom = Integer.parseInt(attr2);
    }

    @Override
    public final ElementHandler createChild(String uriStr) {
        ElementHandler ret = null;
        // Only a rot child is allowed; a second rot child replaces the first LightRotation.
        if ("rot".equals(uriStr)) {
            ret = rotation = new LightRotation();
        } else {
            throw new RuntimeException("Element 'CT_Camera' sholdn't have child element '" + uriStr + "'!");
        }
        return ret;
    }
}
