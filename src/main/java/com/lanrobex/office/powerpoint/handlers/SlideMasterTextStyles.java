/*
 * Collects the three text list styles of a slide master (title, body, other) and an optional
 * extension list. The element has no attributes, so readAttributes is empty and all state arrives
 * through createChild.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.drawing.dml.TextListStyle;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideMasterTextStyles extends ElementHandler {
	public TextListStyle titleStyle;
	public TextListStyle bodyStyle;
	public TextListStyle otherStyle;
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attr) {
	}

	@Override
	public final ElementHandler createChild(String uri) {
		ElementHandler handler;
		// Each recognised child gets a fresh handler stored in its field. A repeated child
		// overwrites the earlier one, and an unknown name throws.
		if ("titleStyle".equals(uri)) {
			titleStyle = new TextListStyle();
			handler = titleStyle;
		} else if ("bodyStyle".equals(uri)) {
			bodyStyle = new TextListStyle();
			handler = bodyStyle;
		} else if ("otherStyle".equals(uri)) {
			otherStyle = new TextListStyle();
			handler = otherStyle;
		} else if ("extLst".equals(uri)) {
			extensionList = new ExtensionList();
			handler = extensionList;
		} else {
			throw new RuntimeException(
					"Element 'CT_SlideMasterTextStyles' sholdn't have child element '"
							+ uri + "'!");
		}
		return handler;
	}
}
