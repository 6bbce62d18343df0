/*
 * Handles a graphic frame element by recording an optional "bwMode" string and building handlers
 * for four named children, each stored in its own field. A repeated child replaces the earlier
 * handler, and an unknown name throws.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.drawing.dml.GraphicalObject;
import com.lanrobex.office.powerpoint.drawing.dml.Transform2D;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class FreeformSource extends ElementHandler {
	/**
	 * Has no default, unlike the background handler, so it stays null when "bwMode" is absent.
	 */
	public String blackWhiteMode;
	public GraphicFrameNonVisual nonVisualProps;
	public Transform2D transform;
	public GraphicalObject graphic;
	public CommentExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		String value = attrs.getValue("bwMode");
		if (value != null) {
			blackWhiteMode = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("nvGraphicFramePr".equals(name)) {
			ret = nonVisualProps = new GraphicFrameNonVisual();
		} else if ("xfrm".equals(name)) {
			ret = transform = new Transform2D();
		} else if ("graphic".equals(name)) {
			ret = graphic = new GraphicalObject();
		} else if ("extLst".equals(name)) {
			// Uses the list type that also reads a "mod" attribute, not the plain ExtensionList.
			ret = extensionList = new CommentExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_GraphicalObjectFrame' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
