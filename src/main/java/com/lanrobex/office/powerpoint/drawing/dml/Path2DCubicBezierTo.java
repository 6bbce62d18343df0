/*
 * Collects the pt children of a cubic Bezier command into points, in document order. There are no
 * attributes, and any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class Path2DCubicBezierTo extends ElementHandler {
	// children
	public List points;

	{
		this.points = new ArrayList();
	}

	@Override
	public final void readAttributes(Attributes attributes) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		if (!"pt".equals(name))
			throw new RuntimeException("Element 'CT_Path2DCubicBezierTo' sholdn't have child element '" + name + "'!");
        ElementHandler parentElementHandler = null;
        // Every pt adds a new AdjPoint2D; the code does not limit how many points are added.
        AdjPoint2D parentClass = new AdjPoint2D();
        this.points.add(parentClass);
        parentElementHandler = parentClass;
        return parentElementHandler;
	}
}
