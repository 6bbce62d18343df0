/*
 * Collects the build children of one element into a single list, in the order they arrive. Each of
 * the four accepted names gets a generic XmlElementNode, and any other name throws.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class BuildList extends ElementHandler {
	/**
	 * Raw list of XmlElementNode entries in the order createChild was called. Nothing in an entry
	 * records which of the four names produced it.
	 */
	public List builds = new ArrayList();

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("bldP".equals(name)) {
			ret = new XmlElementNode();
			builds.add(ret);
		} else if ("bldDgm".equals(name)) {
			ret = new XmlElementNode();
			builds.add(ret);
		} else if ("bldOleChart".equals(name)) {
			ret = new XmlElementNode();
			builds.add(ret);
		} else if ("bldGraphic".equals(name)) {
			ret = new XmlElementNode();
			builds.add(ret);
		} else {
			throw new RuntimeException("Element 'CT_BuildList' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
