/*
 * Reads the non-visual part of a picture. createChild keeps the drawing properties from cNvPr, the
 * picture properties from cNvPicPr and the presentation properties from nvPr, and it throws for
 * any other child name.
 */
package com.lanrobex.office.powerpoint.drawing.dml.shapes;

import com.lanrobex.office.powerpoint.drawing.dml.NonVisualDrawingProps;
import com.lanrobex.office.powerpoint.drawing.dml.NonVisualPictureProperties;
import com.lanrobex.office.powerpoint.handlers.NonVisualPresentationProps;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class PictureNonVisual extends ElementHandler {
	public NonVisualDrawingProps drawingProps;
	/**
	 * Despite its name, this field holds the cNvPicPr child read as NonVisualPictureProperties.
	 */
	public NonVisualPictureProperties shapeDrawingProps;
	public NonVisualPresentationProps appProps;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("cNvPr".equals(name)) {
			ret = drawingProps = new NonVisualDrawingProps();
		} else if ("cNvPicPr".equals(name)) {
			ret = shapeDrawingProps = new NonVisualPictureProperties();
		} else if ("nvPr".equals(name)) {
			ret = appProps = new NonVisualPresentationProps();
		} else {
			throw new RuntimeException("Element 'CT_PictureNonVisual' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
