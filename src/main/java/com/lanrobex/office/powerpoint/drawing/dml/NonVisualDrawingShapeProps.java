/*
 * Parses non-visual shape properties: the optional txBox attribute sets textBox, and createChild
 * stores an spLocks child as ShapeLocks and an extLst child as the extension list.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class NonVisualDrawingShapeProps extends ElementHandler {

	public boolean textBox = false;
	public ShapeLocks shapeLocks;
	public OfficeArtExtensionList extensionList;

	@Override
	public void readAttributes(Attributes attributes) {
		{
			String temp = attributes.getValue("txBox");
			if (null != temp) {
				// textBox stays false unless txBox is 'true' in any case or '1'; a value such as
				// '0' or 'yes' gives false.
				textBox = Boolean.parseBoolean(temp) || "1".equals(temp);
			}
		}

	}

	@Override
	public ElementHandler createChild(String name) {
		ElementHandler instance;
		if ("spLocks".equals(name)) {
			instance = new ShapeLocks();
			shapeLocks = (ShapeLocks) instance;
		} else if ("extLst".equals(name)) {
			instance = new OfficeArtExtensionList();
			extensionList = (OfficeArtExtensionList) instance;
		} else {
			throw new RuntimeException(
					"Element 'CT_NonVisualDrawingShapeProps' sholdn't have child element '"
							+ name + "'!");
		}
		return instance;
	}
}
