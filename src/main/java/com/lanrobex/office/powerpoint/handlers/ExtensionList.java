/*
 * Collects one OfficeArtExtension handler per "ext" child into a list, in the order createChild is
 * called. It reads no attributes and rejects every other child name.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.drawing.dml.OfficeArtExtension;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ExtensionList extends ElementHandler {
	/**
	 * Starts empty, so an element with no "ext" children yields an empty list rather than null.
	 */
	public List extensions = new ArrayList();

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("ext".equals(name)) {
			ret = new OfficeArtExtension();
			extensions.add(ret);
		} else {
			throw new RuntimeException("Element 'CT_ExtensionList' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
