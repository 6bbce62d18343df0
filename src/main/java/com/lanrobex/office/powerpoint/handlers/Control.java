/*
 * Reads one control element's attributes into fields and accepts only an extLst child, which
 * becomes an ExtensionList. Any other child throws a RuntimeException, and of the attributes only
 * spid is required.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Control extends ElementHandler {
    public String shapeId;
    public String name;
    public boolean showAsIcon = false;
    public String relId;
    public int imgWidth;
    public int imgHeight;

    public ExtensionList extensionList;

    @Override
    public final void readAttributes(Attributes attributes) {
        // spid is read without a null check, so a missing attribute makes new String(null) throw a
        // NullPointerException.
        String string = attributes.getValue("spid");
        this.shapeId = new String(string);
        string = attributes.getValue("name");
        if (string != null) {
            this.name = new String(string);
        }
        string = attributes.getValue("showAsIcon");
        if (string != null) {
            showAsIcon = Boolean.parseBoolean(string) || "1".equals(string);
        }
        // The relationship id is looked up by namespace URI and local name, so it is found
        // whatever prefix the document uses.
        string = attributes.getValue(
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                "id");
        if (string != null) {
            this.relId = new String(string);
        }
        string = attributes.getValue("imgW");
        if (string != null) {
            // Integer.parseInt throws NumberFormatException on a value such as "12.5". An absent
            // attribute leaves the size at 0.
            this.imgWidth = Integer.parseInt(string);
        }
        string = attributes.getValue("imgH");
        if (string != null) {
            this.imgHeight = Integer.parseInt(string);
        }
    }

    @Override
    public final ElementHandler createChild(String name) {

        if ("extLst".equals(name)) {
            extensionList = new ExtensionList();
            return extensionList;
        }
        throw new RuntimeException(
                "Element 'CT_Control' sholdn't have child element '" + name
                        + "'!");
    }
}
