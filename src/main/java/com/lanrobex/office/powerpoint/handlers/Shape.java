/*
 * Gathers one shape's parts while parsing. Its non-visual properties, shape properties, style,
 * text body and extensions are each created on demand by createChild and kept in a field. It also
 * holds one flag read from the useBgFill attribute.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.drawing.dml.ShapeProperties;
import com.lanrobex.office.powerpoint.drawing.dml.ShapeStyle;
import com.lanrobex.office.powerpoint.drawing.dml.TextBody;

import org.xml.sax.Attributes;

public final class Shape extends ElementHandler {
	public ShapeNonVisual nonVisualProps;
	public ShapeProperties shapeProperties;
	public ShapeStyle shapeStyle;
	public TextBody textBody;
	/**
	 * Here extLst maps to CommentExtensionList, where the presentation-level handlers use
	 * ExtensionList.
	 */
	public CommentExtensionList extensionList;
	// attributes
	public boolean useBackgroundFill = false;

	@Override
	public final void readAttributes(Attributes attributes) {
		// The flag stays false unless the attribute is "true" in any case or "1".
		String useBgFillValue = attributes.getValue("useBgFill");
		if (useBgFillValue != null) {
			useBackgroundFill = Boolean.parseBoolean(useBgFillValue) || "1".equals(useBgFillValue);
		}
	}

	/**
	 * Each recognised name returns a new handler that is also stored in its field. A repeated
	 * child replaces the earlier one, and any other name throws RuntimeException.
	 */
	@Override
	public final ElementHandler createChild(String string) {
		ElementHandler handler;
		if ("nvSpPr".equals(string)) {
			handler = nonVisualProps = new ShapeNonVisual();
		} else if ("spPr".equals(string)) {
			handler = shapeProperties = new ShapeProperties();
		} else if ("style".equals(string)) {
			handler = shapeStyle = new ShapeStyle();
		} else if ("txBody".equals(string)) {
			handler = textBody = new TextBody();
		} else if ("extLst".equals(string)) {
			handler  = extensionList = new CommentExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_Shape' sholdn't have child element '" + string + "'!");
		}
		return handler;
	}

}
