/*
 * Reads one layout entry's id and relationship id, and accepts only an extLst child.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideLayoutIdListEntry extends ElementHandler {
	public long id;
	public String relId;
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attributes) {
		// id is optional here: when absent it stays 0, the field default.
		String idValue = attributes.getValue("id");
		if (idValue != null) {
			id = Long.parseLong(idValue);
		}
		// The relationship id, read by namespace URI and local name, is still required, because
		// new String throws NullPointerException on a missing value.
		relId = new String(attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id"));
	}

	@Override
	public final ElementHandler createChild(String string) {
		ElementHandler result;
		if ("extLst".equals(string)) {
			result = extensionList = new ExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_SlideLayoutIdListEntry' sholdn't have child element '" + string + "'!");
		}
		return result;
	}

}
