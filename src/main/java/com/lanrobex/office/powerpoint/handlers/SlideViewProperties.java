/*
 * Reads slide view settings, which have no attributes and consist of common slide view properties
 * plus an optional extension list.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideViewProperties extends ElementHandler {
	public CommonSlideViewProperties commonSlideViewProperties;
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attr) {
	}

	@Override
	public final ElementHandler createChild(String uri) {
		ElementHandler handler;
		// Each child gets a fresh handler in its field, replacing any earlier one of the same
		// name; other names throw.
		if ("cSldViewPr".equals(uri)) {
			commonSlideViewProperties = new CommonSlideViewProperties();
			handler = commonSlideViewProperties;
		} else if ("extLst".equals(uri)) {
			extensionList = new ExtensionList();
			handler = extensionList;
		} else {
			throw new RuntimeException(
					"Element 'CT_SlideViewProperties' sholdn't have child element '"
							+ uri + "'!");
		}
		return handler;
	}
}
