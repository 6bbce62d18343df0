/*
 * Reads a picture element. createChild keeps its non-visual properties, blip fill, shape
 * properties, style and extension list, each in its own field, and it throws for other names. An
 * AlternateContent child is handled by the inner class: its Fallback branch is read back through
 * this createChild, so fallback children fill the same fields as direct children.
 */
package com.lanrobex.office.powerpoint.drawing.dml.shapes;

import com.lanrobex.office.powerpoint.drawing.dml.BlipFillProperties;
import com.lanrobex.office.powerpoint.drawing.dml.ShapeProperties;
import com.lanrobex.office.powerpoint.drawing.dml.ShapeStyle;
import com.lanrobex.office.powerpoint.handlers.CommentExtensionList;
import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;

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
			// The picture's extension list is read by CommentExtensionList, not by
			// OfficeArtExtensionList.
			ret = extensionList = new CommentExtensionList();
		} else if ("AlternateContent".equals(name)) {
			// This handler is returned but not stored. It affects the picture only through the
			// Fallback children that it routes back to createChild.
			ret = new AlternateContent(false);
		} else {
			throw new RuntimeException("Element 'CT_Picture' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}

	/**
	 * mc:AlternateContent among the picture's children: an mc:Choice requires an extension this reader does not know,
	 * so it is kept unread, and the children of mc:Fallback are read as the picture's own.
	 */
	private final class AlternateContent extends ElementHandler {
		/**
		 * This is false for the AlternateContent element itself and true for its Fallback child,
		 * whose children belong to the picture.
		 */
		private final boolean fallback;

		AlternateContent(boolean fallback) {
			this.fallback = fallback;
		}

		@Override
		public final void readAttributes(Attributes attrs) {
		}

		@Override
		public final ElementHandler createChild(String name) {
			if (fallback) {
				// A Fallback child sets the picture's fields just as a direct child does. If the
				// picture also has that child directly, whichever is read later replaces the
				// other. An unknown name here still throws.
				return PictureShapeSource.this.createChild(name);
			}
			// Inside AlternateContent, only Fallback opens a nested handler. Choice and any other
			// child become an XmlElementNode, so they never reach the picture's fields.
			return "Fallback".equals(name) ? new AlternateContent(true) : new XmlElementNode();
		}
	}
}
