/*
 * Reads the cell look of a table style part. createChild keeps the borders, fill, fill reference
 * and 3D settings in their own fields and throws for any other child name.
 */
package com.lanrobex.office.powerpoint.drawing.dml.styles;

import com.lanrobex.office.powerpoint.drawing.dml.Cell3D;
import com.lanrobex.office.powerpoint.drawing.dml.ConnectionSite2;
import com.lanrobex.office.powerpoint.drawing.dml.FillProperties;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TableCellStyle extends ElementHandler {
	public TableCellBorders borders;
	public FillProperties fill;
	public ConnectionSite2 fillReference;
	public Cell3D cell3D;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		// Borders go to TableCellBorders, which reads the individual edge and diagonal lines.
		if ("tcBdr".equals(name)) {
			ret = borders = new TableCellBorders();
		} else if ("fill".equals(name)) {
			ret = fill = new FillProperties();
		} else if ("fillRef".equals(name)) {
			ret = fillReference = new ConnectionSite2();
		} else if ("cell3D".equals(name)) {
			ret = cell3D = new Cell3D();
		} else {
			throw new RuntimeException("Element 'CT_TableStyleCellStyle' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
