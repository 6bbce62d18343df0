/*
 * Collects a connector's non-visual properties and ignores attributes. The cNvPr, cNvCxnSpPr and
 * nvPr children each get a new handler kept in a field, and any other name throws a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.drawing.dml.NonVisualConnectorProperties;
import com.lanrobex.office.powerpoint.drawing.dml.NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ConnectorNonVisual extends ElementHandler {

    public NonVisualDrawingProps drawingProps;
    public NonVisualConnectorProperties connectorProps;
    /**
     * Holds the handler built for the nvPr child.
     */
    public NonVisualPresentationProps shapeNonVisualProps;

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String name) {
        if ("cNvPr".equals(name)) {
            drawingProps = new NonVisualDrawingProps();
            return drawingProps;
        }
        if ("cNvCxnSpPr".equals(name)) {
            connectorProps = new NonVisualConnectorProperties();
            return connectorProps;
        }
        // A second nvPr child replaces the first handler.
        if ("nvPr".equals(name)) {
            shapeNonVisualProps = new NonVisualPresentationProps();
            return shapeNonVisualProps;
        }
        throw new RuntimeException(
                "Element 'CT_ConnectorNonVisual' sholdn't have child element '"
                        + name + "'!");
    }
}
