/*
 * Holds a table grid column's width, parsed from the required w attribute, plus an optional
 * extension list child.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class GridColumn extends ElementHandler {
	public long width;
	public OfficeArtExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		// The width is kept as a long. A missing w passes null to parseLong, which throws
		// NumberFormatException.
		width = Long.parseLong(attrs.getValue("w"));
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("extLst".equals(name)) {
			ret = extensionList = new OfficeArtExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_TableCol' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
