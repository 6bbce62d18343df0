/*
 * Holds the single target point of a line command, read from a pt child. The element has no
 * attributes, and any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Path2DLineTo extends ElementHandler {
    // children
    public AdjPoint2D point;

    @Override
    public final void readAttributes(Attributes attributes) {
    }

    @Override
    public final ElementHandler createChild(String name) {
        ElementHandler child = null;
        {
            {
                {
                    {
                        // pt
                        if ("pt".equals(name)) {
                            AdjPoint2D adjPoint2D = new AdjPoint2D();
                            {
                                this.point = adjPoint2D;
                            }
                            child = adjPoint2D;
                        } else
                            throw new RuntimeException("Element 'CT_Path2DLineTo' sholdn't have child element '" + name + "'!");

                    }
                }
            }
        }
        return child;
    }
}
