/*
 * Parses a linear shade element, reading an optional int ang and an optional boolean scaled; any
 * child is rejected.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class LinearShadeProperties extends ElementHandler {

	public int angle;
	public boolean scaled;

	@Override
	public void readAttributes(Attributes attributes) {
		{
			String temp = attributes.getValue("ang");
			if (null != temp) {
				angle = Integer.parseInt(temp);
			}
		}
		{
			String temp = attributes.getValue("scaled");
			if (null != temp) {
				// scaled is true only for 'true' in any case or for '1'; when the attribute is
				// absent, scaled keeps its default of false, and angle keeps 0.
				scaled = Boolean.parseBoolean(temp) || "1".equals(temp);
			}
		}

	}

	@Override
	public ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_LinearShadeProperties' sholdn't have child element '"
						+ name + "'!");
	}
}
