/*
 * Parses the three required integer attributes lat, lon and rev into latitude, longitude and
 * revolution; no children are allowed.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class LightRotation extends ElementHandler {
	public int latitude;
	public int longitude;
	public int revolution;

	@Override
	public final void readAttributes(Attributes attrs) {
		// Parsing runs in order, so if lon is missing, latitude is already set when
		// NumberFormatException stops the rest.
		latitude = Integer.parseInt(attrs.getValue("lat"));
		longitude = Integer.parseInt(attrs.getValue("lon"));
		revolution = Integer.parseInt(attrs.getValue("rev"));
	}

	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_SphereCoords' sholdn't have child element '" + name + "'!");
	}
}
