/*
 * Stores the "restoredLeft" and "restoredTop" children as generic XmlElementNode handlers, plus an
 * optional extension list. It reads no attributes, and other names throw.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;

import org.xml.sax.Attributes;

public final class NormalViewProperties extends ElementHandler {
	public XmlElementNode restoredLeft;
	public XmlElementNode restoredTop;
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("restoredLeft".equals(name)) {
			// A repeated restored child overwrites its field, so a second "restoredTop" replaces
			// the first.
			ret = restoredLeft = new XmlElementNode();
		} else if ("restoredTop".equals(name)) {
			ret = restoredTop = new XmlElementNode();
		} else if ("extLst".equals(name)) {
			ret = extensionList = new ExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_NormalViewProperties' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
