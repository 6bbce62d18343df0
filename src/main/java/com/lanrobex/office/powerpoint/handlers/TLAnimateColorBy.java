/*
 * Handles an element whose only children may be rgb and hsl, ignoring its attributes; any other
 * child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;

import org.xml.sax.Attributes;

public final class TLAnimateColorBy extends ElementHandler {
	public XmlElementNode rgb;
	public XmlElementNode hsl;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		// A repeated rgb or hsl child replaces the node kept from the earlier one.
		if ("rgb".equals(name)) {
			ret = rgb = new XmlElementNode();
		} else if ("hsl".equals(name)) {
			ret = hsl = new XmlElementNode();
		} else {
			throw new RuntimeException("Element 'CT_TLByAnimateColorTransform' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
