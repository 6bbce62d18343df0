/*
 * Gathers a font collection into three single script fonts (latin, ea, cs) held as TextFont
 * fields, any number of "font" entries, and optional extensions. The "font" entries are appended
 * to fonts in document order. createChild creates and returns the handler for each child name.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class FontCollection extends ElementHandler {
	public TextFont latin;
	public TextFont ea;
	public TextFont cs;
	public List fonts = new ArrayList();
	public OfficeArtExtensionList extensions;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String ns) {
		ElementHandler handler;
		// Repeated "latin", "ea", "cs" or "extLst" children replace the earlier handler, whereas
		// each "font" child adds one entry; other names throw.
		if ("latin".equals(ns)) {
			latin = new TextFont();
			handler = latin;
		} else if ("ea".equals(ns)) {
			ea = new TextFont();
			handler = ea;
		} else if ("cs".equals(ns)) {
			cs = new TextFont();
			handler = cs;
		} else if ("font".equals(ns)) {
			FontEntry child = new FontEntry();
			fonts.add(child);
			handler = child;
		} else if ("extLst".equals(ns)) {
			extensions = new OfficeArtExtensionList();
			handler = extensions;
		} else {
			throw new RuntimeException(
					"Element 'CT_FontCollection' sholdn't have child element '"
							+ ns + "'!");
		}
		return handler;
	}
}
