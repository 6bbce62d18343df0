/*
 * Keeps the optional fillRect child of a stretch setting as a RelativeRect handler; it reads no
 * attributes and rejects any other child.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class StretchInfoProperties extends ElementHandler {
	public RelativeRect fillRect;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		if (!"fillRect".equals(name)) {
			throw new RuntimeException("Element 'CT_StretchInfoProperties' sholdn't have child element '" + name + "'!");
		}
		// A repeated fillRect replaces the earlier one.
		fillRect = new RelativeRect();
		return fillRect;
	}
}
