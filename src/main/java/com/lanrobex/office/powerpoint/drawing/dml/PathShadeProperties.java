/*
 * Reads a path shade element: the optional path attribute is kept as raw text, and a fillToRect
 * child gets a RelativeRect handler that is stored and returned. Any other child name throws a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class PathShadeProperties extends ElementHandler {
	// attributes
    public String path;

    // children
    public RelativeRect fillToRect;

    @Override
    public final void readAttributes(Attributes attributes) {
        String value;
		value = attributes.getValue("path");
        // An absent path attribute leaves the field null.
        if (value != null) {
            this.path = new String(value);
        }
    }

    @Override
    public final ElementHandler createChild(String name) {
        ElementHandler child = null;
        {
            {
                // fillToRect
                if ("fillToRect".equals(name)) {
                    RelativeRect relativeRect = new RelativeRect();
                    {
                        this.fillToRect = relativeRect;
                    }
                    child = relativeRect;
                } else
                    throw new RuntimeException("Element 'CT_PathShadeProperties' sholdn't have child element '" + name + "'!");

            }
        }
        return child;
    }
}
