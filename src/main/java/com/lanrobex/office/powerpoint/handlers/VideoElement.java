/*
 * Keeps the single cMediaNode child of a video media node as an XmlElementNode; attributes are
 * ignored and any other child name throws a RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;

import org.xml.sax.Attributes;

public final class VideoElement extends ElementHandler {
	public XmlElementNode mediaNode;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("cMediaNode".equals(name)) {
			// A second cMediaNode replaces the first.
			ret = mediaNode = new XmlElementNode();
		} else {
			throw new RuntimeException("Element 'CT_TLMediaNodeVideo' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
