package com.lanrobex.office.powerpoint.drawing.dml.shapes;

import com.lanrobex.office.powerpoint.drawing.dml.BlipFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.ShapeProperties;
import com.lanrobex.office.powerpoint.drawing.dml.ShapeStyle;
import com.lanrobex.office.powerpoint.handlers.CommentExtensionList;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class PictureShapeSource extends ElementHandler {
	public PictureNonVisual nonVisualProps;
	public BlipFillProperties blipFill;
	public ShapeProperties shapeProperties;
	public ShapeStyle style;
	public CommentExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("nvPicPr".equals(name)) {
			ret = nonVisualProps = new PictureNonVisual();
		} else if ("blipFill".equals(name)) {
			ret = blipFill = new BlipFillProperties();
		} else if ("spPr".equals(name)) {
			ret = shapeProperties = new ShapeProperties();
		} else if ("style".equals(name)) {
			ret = style = new ShapeStyle();
		} else if ("extLst".equals(name)) {
			ret = extensionList = new CommentExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_Picture' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
