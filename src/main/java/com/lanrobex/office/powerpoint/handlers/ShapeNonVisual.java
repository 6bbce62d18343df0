/*
 * Holds the three non-visual property handlers of a shape element. cNvPr, cNvSpPr and nvPr each
 * get a new handler, which is stored in its field and returned to the caller for filling. It reads
 * no attributes, and any other child name throws RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.drawing.dml.NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.drawing.dml.NonVisualDrawingShapeProps;

import org.xml.sax.Attributes;

public final class ShapeNonVisual extends ElementHandler {
	public NonVisualDrawingProps nonVisualDrawingProps;
	public NonVisualDrawingShapeProps nonVisualShapeProps;
	public NonVisualPresentationProps nonVisualPresentationProps;

	@Override
	public final void readAttributes(Attributes attributes) {
	}

	/**
	 * Fields stay null for parts that never appear, and a repeated part replaces the earlier one.
	 */
	@Override
	public final ElementHandler createChild(String string) {
		ElementHandler handler;
		if ("cNvPr".equals(string)) {
			handler = nonVisualDrawingProps = new NonVisualDrawingProps();
		} else if ("cNvSpPr".equals(string)) {
			handler = nonVisualShapeProps = new NonVisualDrawingShapeProps();
		} else if ("nvPr".equals(string)) {
			handler = nonVisualPresentationProps = new NonVisualPresentationProps();
		} else {
			throw new RuntimeException("Element 'CT_ShapeNonVisual' sholdn't have child element '" + string + "'!");
		}
		return handler;
	}

}
