/*
 * Follows the same structure as NotesTextViewProperties, but takes a "cSldViewPr" child and builds
 * a CommonSlideViewProperties handler for it. "extLst" gets a plain ExtensionList, and other names
 * throw.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class NotesViewProperties extends ElementHandler {
	public CommonSlideViewProperties commonSlideViewProperties;
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("cSldViewPr".equals(name)) {
			ret = commonSlideViewProperties = new CommonSlideViewProperties();
		} else if ("extLst".equals(name)) {
			ret = extensionList = new ExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_NotesViewProperties' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
