/*
 * Parses a luminance effect element, reading the optional bright and contrast attributes as ints;
 * any child is rejected.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class LuminanceEffect extends ElementHandler {

	/**
	 * Both default to 0 when their attribute is absent; a present but non-integer value throws
	 * NumberFormatException.
	 */
	public int brightness = 0;
	public int contrast = 0;

	@Override
	public void readAttributes(Attributes attributes) {
		{
			String temp = attributes.getValue("bright");
			if (null != temp) {
				brightness = Integer.parseInt(temp);
			}
		}
		{
			String temp = attributes.getValue("contrast");
			if (null != temp) {
				contrast = Integer.parseInt(temp);
			}
		}

	}

	@Override
	public ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_LuminanceEffect' sholdn't have child element '"
						+ name + "'!");
	}
}
