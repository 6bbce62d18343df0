/*
 * Reads a table element. createChild keeps the table properties, the column grid and the extension
 * list in single fields, appends each row handler to rows in document order, and throws for an
 * unknown child name.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class TableData extends ElementHandler {
	public LineProps tableProperties;
	public TableGrid grid;
	public List rows = new ArrayList();
	public OfficeArtExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("tblPr".equals(name)) {
			ret = tableProperties = new LineProps();
		} else if ("tblGrid".equals(name)) {
			ret = grid = new TableGrid();
		} else if ("tr".equals(name)) {
			// A new TableRow is added before it is returned, so rows holds the rows in order even
			// before their cells are read.
			ret = new TableRow();
			rows.add(ret);
		} else if ("extLst".equals(name)) {
			ret = extensionList = new OfficeArtExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_Table' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
