/*
 * Parses a miter line join element, reading only its optional lim attribute as an int; any child
 * is rejected.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class LineJoinMiterProperties extends ElementHandler {

	/**
	 * Left at 0 when lim is absent; a non-integer value throws NumberFormatException.
	 */
	public int limit;

	@Override
	public void readAttributes(Attributes attributes) {
		{
			String temp = attributes.getValue("lim");
			if (null != temp) {
				limit = Integer.parseInt(temp);
			}
		}

	}

	@Override
	public ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_LineJoinMiterProperties' sholdn't have child element '"
						+ name + "'!");
	}
}
