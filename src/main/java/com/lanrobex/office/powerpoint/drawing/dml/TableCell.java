/*
 * Reads one table cell element and its children. readAttributes takes the row and column spans and
 * the two merge flags, each left at its default when its attribute is absent. createChild makes a
 * handler for the cell's text body, its cell properties or its extension list, stores it in the
 * matching field and returns it, and it throws for any other child name.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.drawing.dml.main.TextFillGroup;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TableCell extends ElementHandler {
	/**
	 * Both spans default to 1, so a cell with no rowSpan or gridSpan covers one row and one
	 * column. A span that is not an integer makes Integer.parseInt throw NumberFormatException.
	 */
	public int rowSpan = 1;
	public int gridSpan = 1;
	public boolean horizontalMerge = false;
	public boolean verticalMerge = false;
	public TextBody textBody;
	public TextFillGroup cellProperties;
	public OfficeArtExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		String value = attrs.getValue("rowSpan");
		if (value != null) {
			rowSpan = Integer.parseInt(value);
		}
		value = attrs.getValue("gridSpan");
		if (value != null) {
			gridSpan = Integer.parseInt(value);
		}
		value = attrs.getValue("hMerge");
		if (value != null) {
			// A merge flag is true for any casing of "true" or for "1", so "0" or "false" leaves
			// it false.
			horizontalMerge = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("vMerge");
		if (value != null) {
			verticalMerge = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("txBody".equals(name)) {
			ret = textBody = new TextBody();
		} else if ("tcPr".equals(name)) {
			ret = cellProperties = new TextFillGroup();
		} else if ("extLst".equals(name)) {
			ret = extensionList = new OfficeArtExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_TableCell' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
