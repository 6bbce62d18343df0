/*
 * Parses non-visual group shape properties. No attributes are read, and createChild keeps the
 * grpSpLocks child as a GroupLocking and the extLst child as the extension list.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class NonVisualGroupDrawingShapeProps extends ElementHandler {

	public GroupLocking groupLocks;
	public OfficeArtExtensionList extensionList;

	@Override
	public void readAttributes(Attributes attributes) {

	}

	@Override
	public ElementHandler createChild(String name) {
		ElementHandler instance;
		if ("grpSpLocks".equals(name)) {
			instance = new GroupLocking();
			// Left null when the element has no grpSpLocks child; a repeat replaces the earlier
			// handler.
			groupLocks = (GroupLocking) instance;
		} else if ("extLst".equals(name)) {
			instance = new OfficeArtExtensionList();
			extensionList = (OfficeArtExtensionList) instance;
		} else {
			throw new RuntimeException(
					"Element 'CT_NonVisualGroupDrawingShapeProps' sholdn't have child element '"
							+ name + "'!");
		}
		return instance;
	}
}
