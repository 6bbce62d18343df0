/*
 * Handles the common slide data element. It keeps an optional name attribute, and for each
 * recognised child element it creates the matching handler, stores it in a field and returns it so
 * the child's content is read into that object. Any other child name throws a RuntimeException
 * that names the child.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class CommonSlideData extends ElementHandler {
    public String name;
    public BackgroundProps background;
    public ShapeNodeSource shapeTree;
    public CustomerDataList customerDataList;
    public ControlList controls;
    public ExtensionList extensionList;

    @Override
    public final void readAttributes(Attributes attributes) {
        // name stays null when the attribute is absent.
        String string = attributes.getValue("name");
        if (string != null) {
            this.name = new String(string);
        }
    }

    @Override
    public final ElementHandler createChild(String name) {
        // A repeated child of the same name replaces the handler stored earlier, so only the last
        // one is kept.
        if ("bg".equals(name)) {
            background = new BackgroundProps();
            return background;
        } else if ("spTree".equals(name)) {
            shapeTree = new ShapeNodeSource();
            return shapeTree;
        } else if ("custDataLst".equals(name)) {
            customerDataList = new CustomerDataList();
            return customerDataList;
        } else if ("controls".equals(name)) {
            controls = new ControlList();
            return controls;
        } else if ("extLst".equals(name)) {
            extensionList = new ExtensionList();
            return extensionList;
        }
        throw new RuntimeException(
                "Element 'CT_CommonSlideData' sholdn't have child element '"
                        + name + "'!");
    }
}
