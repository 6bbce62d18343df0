/*
 * Reads a bevel's width, height and preset name from attributes, keeping the field default for any
 * attribute that is absent; child elements are rejected.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Bevel extends ElementHandler {
	/**
	 * These defaults apply when w or h is missing, so a bevel with only prst="angle" keeps 76200
	 * for both.
	 */
	public long width = 76200;
	public long height = 76200;
	public String preset = "circle";

	@Override
	public final void readAttributes(Attributes attrs) {
		String value = attrs.getValue("w");
		if (value != null) {
			width = Long.parseLong(value);
		}
		value = attrs.getValue("h");
		if (value != null) {
			height = Long.parseLong(value);
		}
		value = attrs.getValue("prst");
		if (value != null) {
			preset = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException("Element 'CT_Bevel' sholdn't have child element '" + name + "'!");
	}
}
