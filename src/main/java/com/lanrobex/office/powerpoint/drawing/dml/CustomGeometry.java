/*
 * Holds the six optional sections of a custom geometry, one field per child element name.
 * createChild fills each field with a fresh handler and also returns that handler. Fields stay
 * null for any section the element lacks.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class CustomGeometry extends ElementHandler {
	public GeomGuideList avGuides;
	public GeomGuideList gdGuides;
	public AdjustHandleList adjustHandles;
	public ConnectionSiteList connectionSites;
	public GeomRect textRect;
	public Path2DList paths;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String ns) {
		ElementHandler handler;
		// Both "avLst" and "gdLst" use GeomGuideList but land in separate fields. A repeated child
		// of the same name replaces the earlier handler rather than adding to it.
		if ("avLst".equals(ns)) {
			avGuides = new GeomGuideList();
			handler = avGuides;
		} else if ("gdLst".equals(ns)) {
			gdGuides = new GeomGuideList();
			handler = gdGuides;
		} else if ("ahLst".equals(ns)) {
			adjustHandles = new AdjustHandleList();
			handler = adjustHandles;
		} else if ("cxnLst".equals(ns)) {
			connectionSites = new ConnectionSiteList();
			handler = connectionSites;
		} else if ("rect".equals(ns)) {
			textRect = new GeomRect();
			handler = textRect;
		} else if ("pathLst".equals(ns)) {
			paths = new Path2DList();
			handler = paths;
		} else {
			throw new RuntimeException(
					"Element 'CT_CustomGeometry2D' sholdn't have child element '"
							+ ns + "'!");
		}
		return handler;
	}
}
