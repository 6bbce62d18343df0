/*
 * Reads the border lines of a table style part. There are four outer edges, the inside horizontal
 * and vertical lines, and two diagonals. Each is a ThemeableLineStyle in its own field, plus the
 * extension list, and any other child name throws.
 */
package com.lanrobex.office.powerpoint.drawing.dml.styles;

import com.lanrobex.office.powerpoint.drawing.dml.OfficeArtExtensionList;
import com.lanrobex.office.powerpoint.drawing.dml.ThemeableLineStyle;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TableCellBorders extends ElementHandler {
	public ThemeableLineStyle left;
	public ThemeableLineStyle right;
	public ThemeableLineStyle top;
	public ThemeableLineStyle bottom;
	/**
	 * The insideH and insideV children are kept apart from the outer edges, in their own two
	 * fields.
	 */
	public ThemeableLineStyle insideHorizontal;
	public ThemeableLineStyle insideVertical;
	public ThemeableLineStyle topLeftToBottomRight;
	public ThemeableLineStyle topRightToBottomLeft;
	public OfficeArtExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("left".equals(name)) {
			ret = left = new ThemeableLineStyle();
		} else if ("right".equals(name)) {
			ret = right = new ThemeableLineStyle();
		} else if ("top".equals(name)) {
			ret = top = new ThemeableLineStyle();
		} else if ("bottom".equals(name)) {
			ret = bottom = new ThemeableLineStyle();
		} else if ("insideH".equals(name)) {
			ret = insideHorizontal = new ThemeableLineStyle();
		} else if ("insideV".equals(name)) {
			ret = insideVertical = new ThemeableLineStyle();
		} else if ("tl2br".equals(name)) {
			// The diagonal named tl2br runs top-left to bottom-right, and tr2bl runs top-right to
			// bottom-left. A repeated child replaces the earlier handler.
			ret = topLeftToBottomRight = new ThemeableLineStyle();
		} else if ("tr2bl".equals(name)) {
			ret = topRightToBottomLeft = new ThemeableLineStyle();
		} else if ("extLst".equals(name)) {
			ret = extensionList = new OfficeArtExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_TableCellBorderStyle' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
