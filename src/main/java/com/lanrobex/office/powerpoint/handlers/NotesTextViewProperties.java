/*
 * Builds a CommonViewProperties for "cViewPr" and an ExtensionList for "extLst", storing each in a
 * field. There are no attributes, any other child name throws, and a repeated child replaces the
 * earlier handler.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class NotesTextViewProperties extends ElementHandler {
	public CommonViewProperties commonViewProperties;
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("cViewPr".equals(name)) {
			ret = commonViewProperties = new CommonViewProperties();
		} else if ("extLst".equals(name)) {
			ret = extensionList = new ExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_NotesTextViewProperties' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
