/*
 * Handles a group of shapes, and "grpSp" creates another ShapeNodeSource, so nested groups form a
 * tree. Six shape-like child names are appended to one children list in arrival order.
 * "AlternateContent" goes to a separate list, while the two property children and the extension
 * list go into single fields.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.drawing.dml.GroupShapeProperties;
import com.lanrobex.office.powerpoint.drawing.dml.shapes.PictureShapeSource;
import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class ShapeNodeSource extends ElementHandler {
	/**
	 * Holds mixed handler types (Shape, ShapeNodeSource, FreeformSource, Connector,
	 * PictureShapeSource and XmlElementNode), so a reader must check each entry's type. An entry's
	 * position reflects arrival order across all six names.
	 */
	public List<ElementHandler> children = new ArrayList<ElementHandler>();
	public GroupShapeNonVisual nonVisualProps;
	public GroupShapeProperties groupProperties;
	/**
	 * Kept apart from children, so this class does not record where an AlternateContent element
	 * stood relative to the shapes.
	 */
	public List<ElementHandler> alternateContents = new ArrayList<ElementHandler>();
	public CommentExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("nvGrpSpPr".equals(name)) {
			ret = nonVisualProps = new GroupShapeNonVisual();
		} else if ("grpSpPr".equals(name)) {
			ret = groupProperties = new GroupShapeProperties();
		} else if ("sp".equals(name)) {
			ret = new Shape();
			children.add(ret);
		} else if ("grpSp".equals(name)) {
			// Each nested group gets its own handler with its own lists, so a shape inside it is
			// not added to this group's children.
			ret = new ShapeNodeSource();
			children.add(ret);
		} else if ("graphicFrame".equals(name)) {
			ret = new FreeformSource();
			children.add(ret);
		} else if ("cxnSp".equals(name)) {
			ret = new Connector();
			children.add(ret);
		} else if ("pic".equals(name)) {
			ret = new PictureShapeSource();
			children.add(ret);
		} else if ("contentPart".equals(name)) {
			ret = new XmlElementNode();
			children.add(ret);
		} else if ("AlternateContent".equals(name)) {
			ret = new XmlElementNode();
			alternateContents.add(ret);
		} else if ("extLst".equals(name)) {
			ret = extensionList = new CommentExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_GroupShape' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
