/*
 * Reads one part of a table style, made of a text style and a cell style. createChild keeps each
 * in its own field and throws for any other child name.
 */
package com.lanrobex.office.powerpoint.drawing.dml.styles;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TablePartStyle extends ElementHandler {
	public TableTextStyle textStyle;
	public TableCellStyle cellStyle;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("tcTxStyle".equals(name)) {
			ret = textStyle = new TableTextStyle();
		} else if ("tcStyle".equals(name)) {
			ret = cellStyle = new TableCellStyle();
		} else {
			throw new RuntimeException("Element 'CT_TablePartStyle' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
