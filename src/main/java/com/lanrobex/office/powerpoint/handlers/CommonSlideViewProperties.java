/*
 * Reads the snapToGrid, snapToObjects and showGuides view flags from attributes. It also builds
 * handlers for the cViewPr and guideLst children, keeping each in a field, while any other child
 * name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class CommonSlideViewProperties extends ElementHandler {

    /**
     * These defaults hold when an attribute is absent: snapToGrid starts true and the other two
     * start false.
     */
    public boolean snapToGrid = true; // attributes
    public boolean snapToObjects = false;
    public boolean showGuides = false;

    public CommonViewProperties viewProperties;
    public GuideList guideList;

    @Override
    public final void readAttributes(Attributes attributes) {
        String string = attributes.getValue("snapToGrid");
        if (string != null) {
            // Boolean.parseBoolean accepts "true" in any case, and "1" is also taken as true. Any
            // other value, such as "0" or "yes", gives false and overrides the default.
            snapToGrid = Boolean.parseBoolean(string) || "1".equals(string);
        }
        string = attributes.getValue("snapToObjects");
        if (string != null) {
            snapToObjects = Boolean.parseBoolean(string) || "1".equals(string);
        }
        string = attributes.getValue("showGuides");
        if (string != null) {
            showGuides = Boolean.parseBoolean(string) || "1".equals(string);
        }
    }

    @Override
    public final ElementHandler createChild(String name) {
        if ("cViewPr".equals(name)) {
            viewProperties = new CommonViewProperties();
            return viewProperties;
        } else if ("guideLst".equals(name)) {
            guideList = new GuideList();
            return guideList;
        }
        throw new RuntimeException(
                "Element 'CT_CommonSlideViewProperties' sholdn't have child element '" + name + "'!");
    }
}
