/*
 * Parses non-visual graphic frame properties. No attributes are read, and createChild stores a
 * graphicFrameLocks child and an extLst child in one field each, rejecting any other name.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class NonVisualGraphicFrameProperties extends ElementHandler {

	public GraphicalObjectFrameLocking graphicFrameLocks;
	public OfficeArtExtensionList extensionList;

	@Override
	public void readAttributes(Attributes attributes) {

	}

	@Override
	public ElementHandler createChild(String name) {
		ElementHandler instance;
		// A second graphicFrameLocks child replaces the first, since the field holds a single
		// handler.
		if ("graphicFrameLocks".equals(name)) {
			instance = new GraphicalObjectFrameLocking();
			graphicFrameLocks = (GraphicalObjectFrameLocking) instance;
		} else if ("extLst".equals(name)) {
			instance = new OfficeArtExtensionList();
			extensionList = (OfficeArtExtensionList) instance;
		} else {
			throw new RuntimeException(
					"Element 'CT_NonVisualGraphicFrameProperties' sholdn't have child element '"
							+ name + "'!");
		}
		return instance;
	}
}
