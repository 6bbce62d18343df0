/*
 * Collects a backdrop's anchor point, normal and up vectors and extension list as child handlers;
 * it reads no attributes.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Backdrop extends ElementHandler {
	public Point3D anchor;
	public Vector3D normal;
	public Vector3D up;
	public OfficeArtExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		// Each recognised child name creates a fresh handler, stores it in its field and returns
		// it. A repeated name replaces the earlier handler, and any other name throws.
		ElementHandler ret;
		if ("anchor".equals(name)) {
			ret = anchor = new Point3D();
		} else if ("norm".equals(name)) {
			ret = normal = new Vector3D();
		} else if ("up".equals(name)) {
			ret = up = new Vector3D();
		} else if ("extLst".equals(name)) {
			ret = extensionList = new OfficeArtExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_Backdrop' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
