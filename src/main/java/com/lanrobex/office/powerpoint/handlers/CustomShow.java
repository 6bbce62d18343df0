/*
 * Reads a custom show's required name and id attributes and builds handlers for its sldLst and
 * extLst children, storing each in a field. Any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class CustomShow extends ElementHandler {
    public String name;
    public long id;

    public SlideRelationshipList slideList;
    public ExtensionList extensionList;

    @Override
    public final void readAttributes(Attributes attributes) {
        String string = attributes.getValue("name");
        // Both attributes are required here. A missing name throws a NullPointerException, and a
        // missing or non-numeric id makes Long.parseLong throw a NumberFormatException.
        this.name = new String(string);

        this.id = Long.parseLong(attributes.getValue("id"));
    }

    @Override
    public final ElementHandler createChild(String name) {
        if ("sldLst".equals(name)) {
            slideList = new SlideRelationshipList();
            return slideList;
        }
        if ("extLst".equals(name)) {
            extensionList = new ExtensionList();
            return extensionList;
        }

        throw new RuntimeException(
                "Element 'CT_CustomShow' sholdn't have child element '" + name
                        + "'!");
    }
}
