/*
 * Reads a theme's base styles: its colour scheme, font scheme, format scheme and extension list.
 * createChild keeps each in its own field and throws for any other child name.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ThemeElements extends ElementHandler {
	public ColorScheme colorScheme;
	public FontScheme fontScheme;
	public StyleList formatScheme;
	public OfficeArtExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("clrScheme".equals(name)) {
			ret = colorScheme = new ColorScheme();
		} else if ("fontScheme".equals(name)) {
			ret = fontScheme = new FontScheme();
		} else if ("fmtScheme".equals(name)) {
			// The fmtScheme child is read by a StyleList handler.
			ret = formatScheme = new StyleList();
		} else if ("extLst".equals(name)) {
			ret = extensionList = new OfficeArtExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_BaseStyles' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
