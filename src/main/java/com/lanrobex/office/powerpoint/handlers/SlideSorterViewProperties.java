/*
 * Reads slide sorter view settings: the showFormatting flag from the attributes and, as children,
 * common view properties and an optional extension list.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideSorterViewProperties extends ElementHandler {
	public CommonViewProperties commonViewProperties;
	/**
	 * Starts true, so formatting is shown unless the attribute says otherwise.
	 */
	public boolean showFormatting = true;
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attr) {
		String value = attr.getValue("showFormatting");
		if (value != null) {
			// Any value other than "true" (in any case) or "1" turns the flag off, for example "0"
			// or "no".
			showFormatting = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		ElementHandler handler;
		if ("cViewPr".equals(uri)) {
			commonViewProperties = new CommonViewProperties();
			handler = commonViewProperties;
		} else if ("extLst".equals(uri)) {
			extensionList = new ExtensionList();
			handler = extensionList;
		} else {
			throw new RuntimeException(
					"Element 'CT_SlideSorterViewProperties' sholdn't have child element '"
							+ uri + "'!");
		}
		return handler;
	}

}
