/*
 * Reads one table row. readAttributes takes its height, and createChild appends a TableCell for
 * each tc child in order, keeps the extension list and throws for other names.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class TableRow extends ElementHandler {
	public long height;
	public List cells = new ArrayList();
	public OfficeArtExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		// The h attribute is required. Without it getValue returns null, Long.parseLong throws
		// NumberFormatException, and the row is not read.
		height = Long.parseLong(attrs.getValue("h"));
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("tc".equals(name)) {
			ret = new TableCell();
			cells.add(ret);
		} else if ("extLst".equals(name)) {
			ret = extensionList = new OfficeArtExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_TableRow' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
