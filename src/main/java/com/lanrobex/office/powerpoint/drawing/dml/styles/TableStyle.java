/*
 * Reads one named table style. readAttributes takes its id and display name. createChild keeps the
 * background and one TablePartStyle per table region, such as the whole table, the banded rows and
 * columns, the first and last rows and columns, and the four corner cells. Each goes in its own
 * field, and any other child name throws.
 */
package com.lanrobex.office.powerpoint.drawing.dml.styles;

import com.lanrobex.office.powerpoint.drawing.dml.OfficeArtExtensionList;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TableStyle extends ElementHandler {
	public String styleId;
	public String name;
	public TableBackgroundStyle background;
	public TablePartStyle wholeTable;
	public TablePartStyle band1Horizontal;
	public TablePartStyle band2Horizontal;
	public TablePartStyle band1Vertical;
	public TablePartStyle band2Vertical;
	public TablePartStyle lastColumn;
	public TablePartStyle firstColumn;
	public TablePartStyle lastRow;
	public TablePartStyle southEastCell;
	public TablePartStyle southWestCell;
	public TablePartStyle firstRow;
	public TablePartStyle northEastCell;
	public TablePartStyle northWestCell;
	public OfficeArtExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		// Both styleId and styleName must be present, because new String(null) throws
		// NullPointerException.
		styleId = new String(attrs.getValue("styleId"));
		name = new String(attrs.getValue("styleName"));
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("tblBg".equals(name)) {
			ret = background = new TableBackgroundStyle();
		} else if ("wholeTbl".equals(name)) {
			ret = wholeTable = new TablePartStyle();
		} else if ("band1H".equals(name)) {
			ret = band1Horizontal = new TablePartStyle();
		} else if ("band2H".equals(name)) {
			ret = band2Horizontal = new TablePartStyle();
		} else if ("band1V".equals(name)) {
			ret = band1Vertical = new TablePartStyle();
		} else if ("band2V".equals(name)) {
			ret = band2Vertical = new TablePartStyle();
		} else if ("lastCol".equals(name)) {
			ret = lastColumn = new TablePartStyle();
		} else if ("firstCol".equals(name)) {
			ret = firstColumn = new TablePartStyle();
		} else if ("lastRow".equals(name)) {
			ret = lastRow = new TablePartStyle();
		} else if ("seCell".equals(name)) {
			ret = southEastCell = new TablePartStyle();
		} else if ("swCell".equals(name)) {
			ret = southWestCell = new TablePartStyle();
		} else if ("firstRow".equals(name)) {
			ret = firstRow = new TablePartStyle();
		} else if ("neCell".equals(name)) {
			ret = northEastCell = new TablePartStyle();
		} else if ("nwCell".equals(name)) {
			ret = northWestCell = new TablePartStyle();
		} else if ("extLst".equals(name)) {
			ret = extensionList = new OfficeArtExtensionList();
		} else {
			// In this method name is the child element's name, because the parameter hides the
			// name field. The message therefore reports the unexpected child, not the style's
			// name.
			throw new RuntimeException("Element 'CT_TableStyle' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
