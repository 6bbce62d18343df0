/*
 * Parses a line end element by copying its optional type, w and len attributes as raw strings; it
 * accepts no children.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class LineEndProperties extends ElementHandler {

	/**
	 * Each stays null when its attribute is absent, and values are kept as text with no check
	 * against any allowed set.
	 */
	public String type;
	public String width;
	public String length;

	@Override
	public void readAttributes(Attributes attributes) {
		{
			String temp = attributes.getValue("type");
			if (null != temp) {
				type = new String(temp);
			}
		}
		{
			String temp = attributes.getValue("w");
			if (null != temp) {
				width = new String(temp);
			}
		}
		{
			String temp = attributes.getValue("len");
			if (null != temp) {
				length = new String(temp);
			}
		}

	}

	@Override
	public ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_LineEndProperties' sholdn't have child element '"
						+ name + "'!");
	}
}
