/*
 * Keeps the five optional parts of a default shape definition in single fields: shape properties,
 * body properties, list style, style and extensions. For each recognized child name, createChild
 * creates a new handler, stores it and returns it. No attributes are read.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class DefaultShapeDefinition extends ElementHandler {
	public ShapeProperties shapeProperties;
	public TextBodyProperties bodyProperties;
	public TextListStyle listStyle;
	public ShapeStyle style;
	public OfficeArtExtensionList extensions;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String ns) {
		ElementHandler handler;
		// Each field holds only the most recent child of its name, so a repeat replaces the
		// earlier handler; unmatched names throw.
		if ("spPr".equals(ns)) {
			shapeProperties = new ShapeProperties();
			handler = shapeProperties;
		} else if ("bodyPr".equals(ns)) {
			bodyProperties = new TextBodyProperties();
			handler = bodyProperties;
		} else if ("lstStyle".equals(ns)) {
			listStyle = new TextListStyle();
			handler = listStyle;
		} else if ("style".equals(ns)) {
			style = new ShapeStyle();
			handler = style;
		} else if ("extLst".equals(ns)) {
			extensions = new OfficeArtExtensionList();
			handler = extensions;
		} else {
			throw new RuntimeException(
					"Element 'CT_DefaultShapeDefinition' sholdn't have child element '"
							+ ns + "'!");
		}
		return handler;
	}
}
