/*
 * Gathers the path children of a path list into paths, in document order. It reads no attributes
 * and throws a RuntimeException for any other child.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class Path2DList extends ElementHandler {
	// children
	public List paths;

	{
		// Created up front, so a list with no paths is marked by an empty list, not by null.
		this.paths = new ArrayList();
	}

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
                        // path
                        if ("path".equals(name)) {
                            // Each path gets its own new Path2D, so repeated paths are all kept.
                            Path2D path2D = new Path2D();
                            {
                                this.paths.add(path2D);
                            }
                            child = path2D;
                        } else
                            throw new RuntimeException("Element 'CT_Path2DList' sholdn't have child element '" + name + "'!");

                    }
                }
            }
        }
        return child;
    }
}
