/*
 * Reads three required components dx, dy and dz as longs; no defaults exist and child elements are
 * not allowed.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Vector3D extends ElementHandler {
	
	public long deltaX;
	public long deltaY;
	public long deltaZ;
	
	public Vector3D() { }
	
	@Override
	public final void readAttributes(Attributes attrs) {
		// Parsed in order dx, dy, dz; the first missing or non-numeric one throws
		// NumberFormatException and leaves the following fields at 0.
		this.deltaX = Long.parseLong(attrs.getValue("dx"));
		this.deltaY = Long.parseLong(attrs.getValue("dy"));
		this.deltaZ = Long.parseLong(attrs.getValue("dz"));
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_Vector3D' sholdn't have child element '"
				+ name + "'!");
	}
	
}
