/*
 * Collects adjust-handle child elements into two lists during parsing. For each "ahXY" or
 * "ahPolar" child, createChild builds a new handler, appends it to the matching list and returns
 * it. Each list keeps its own document order, and no attributes are read.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class AdjustHandleList extends ElementHandler {
	public List xyHandles = new ArrayList();
	public List polarHandles = new ArrayList();

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String ns) {
		ElementHandler handler;
		if ("ahXY".equals(ns)) {
			XYAdjustHandle child = new XYAdjustHandle();
			xyHandles.add(child);
			handler = child;
		} else if ("ahPolar".equals(ns)) {
			PolarAdjustHandle child = new PolarAdjustHandle();
			polarHandles.add(child);
			handler = child;
		} else {
			// Any other child name is rejected with an unchecked exception that names the element
			// type.
			throw new RuntimeException(
					"Element 'CT_AdjustHandleList' sholdn't have child element '"
							+ ns + "'!");
		}
		return handler;
	}
}
