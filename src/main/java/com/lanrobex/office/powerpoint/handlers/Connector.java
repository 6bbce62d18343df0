/*
 * Builds the object tree for a connector shape. readAttributes ignores all attributes, and
 * createChild maps each of the four known child names to a new handler stored in its field. Names
 * are checked in sequence, and an unmatched name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.drawing.dml.ShapeProperties;
import com.lanrobex.office.powerpoint.drawing.dml.ShapeStyle;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Connector extends ElementHandler {

    public ConnectorNonVisual nonVisualProps;
    public ShapeProperties shapeProperties;
    public ShapeStyle style;
    /**
     * The extLst child is read with CommentExtensionList, not the ExtensionList used by the other
     * handlers here.
     */
    public CommentExtensionList extensionList;

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String name) {
        if ("nvCxnSpPr".equals(name)) {
            nonVisualProps = new ConnectorNonVisual();
            return nonVisualProps;
        }
        if ("spPr".equals(name)) {
            shapeProperties = new ShapeProperties();
            return shapeProperties;
        }
        if ("style".equals(name)) {
            style = new ShapeStyle();
            return style;
        }
        if ("extLst".equals(name)) {
            extensionList = new CommentExtensionList();
            return extensionList;
        }
        throw new RuntimeException(
                "Element 'CT_Connector' sholdn't have child element '" + name
                        + "'!");
    }
}
