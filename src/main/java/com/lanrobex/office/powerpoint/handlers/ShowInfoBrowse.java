/*
 * Reads the single showScrollbar flag of a browse show element and rejects every child element
 * with RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ShowInfoBrowse extends ElementHandler {
	// attributes
	public boolean showScrollbar = true;

	@Override
	public final void readAttributes(Attributes attributes) {
		// The default true is replaced whenever the attribute is present, so any value other than
		// "true" in any case or "1" turns it off.
		String showScrollbarValue = attributes.getValue("showScrollbar");
		if (showScrollbarValue != null) {
			showScrollbar = Boolean.parseBoolean(showScrollbarValue) || "1".equals(showScrollbarValue);
		}
	}

	@Override
	public final ElementHandler createChild(String string) {
		throw new RuntimeException("Element 'CT_ShowInfoBrowse' sholdn't have child element '" + string + "'!");
	}

}
