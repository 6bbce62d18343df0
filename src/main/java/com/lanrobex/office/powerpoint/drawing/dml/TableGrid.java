/*
 * Collects a table's column definitions. createChild appends one GridColumn for each gridCol
 * child, in document order, and throws for any other child.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class TableGrid extends ElementHandler {
	public List columns = new ArrayList();

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("gridCol".equals(name)) {
			ret = new GridColumn();
			columns.add(ret);
		} else {
			throw new RuntimeException("Element 'CT_TableGrid' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
