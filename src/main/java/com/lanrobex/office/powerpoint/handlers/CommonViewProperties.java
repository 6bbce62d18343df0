/*
 * Reads the varScale flag and creates Scale2D and Point2D handlers for the scale and origin
 * children, storing each in a field. Any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.drawing.dml.Point2D;
import com.lanrobex.office.powerpoint.drawing.dml.Scale2D;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class CommonViewProperties extends ElementHandler {

    public boolean varScale = false;

    /**
     * scale and origin stay null unless their child element appears.
     */
    public Scale2D scale;
    public Point2D origin;

    @Override
    public final void readAttributes(Attributes attributes) {
        String string = attributes.getValue("varScale");
        if (string != null) {
            // "true" in any case or "1" sets the flag, while "0", "false" or anything else leaves
            // it false.
            varScale = Boolean.parseBoolean(string) || "1".equals(string);
        }
    }

    @Override
    public final ElementHandler createChild(String name) {
        if ("scale".equals(name)) {
            scale = new Scale2D();
            return scale;
        } else if ("origin".equals(name)) {
            origin = new Point2D();
            return origin;
        }
        throw new RuntimeException(
                "Element 'CT_CommonViewProperties' sholdn't have child element '" + name + "'!");
    }
}
