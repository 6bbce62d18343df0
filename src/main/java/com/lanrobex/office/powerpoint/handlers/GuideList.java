/*
 * Collects every "guide" child as a generic XmlElementNode in a list, in call order. It reads no
 * attributes, and other names throw.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class GuideList extends ElementHandler {
	/**
	 * Starts as an empty list, so an element without guides yields an empty list rather than null.
	 */
	public List guides = new ArrayList();

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("guide".equals(name)) {
			ret = new XmlElementNode();
			guides.add(ret);
		} else {
			throw new RuntimeException("Element 'CT_GuideList' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
