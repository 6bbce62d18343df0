/*
 * Collects three kinds of children, each into a typed field, and reads no attributes of its own.
 * Other names throw.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.drawing.dml.NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.drawing.dml.NonVisualGroupDrawingShapeProps;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class GroupShapeNonVisual extends ElementHandler {
	public NonVisualDrawingProps drawingProps;
	public NonVisualGroupDrawingShapeProps shapeDrawingProps;
	public NonVisualPresentationProps appProps;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		// Each branch both assigns the field and returns the same object, so the handler the
		// caller fills in is exactly the one this class exposes.
		ElementHandler ret;
		if ("cNvPr".equals(name)) {
			ret = drawingProps = new NonVisualDrawingProps();
		} else if ("cNvGrpSpPr".equals(name)) {
			ret = shapeDrawingProps = new NonVisualGroupDrawingShapeProps();
		} else if ("nvPr".equals(name)) {
			// Maps "nvPr" to NonVisualPresentationProps, whose own createChild accepts media,
			// placeholder and data children.
			ret = appProps = new NonVisualPresentationProps();
		} else {
			throw new RuntimeException("Element 'CT_GroupShapeNonVisual' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
