/*
 * Reads one slide-master id entry: a numeric id and a relationship id from its attributes, plus an
 * optional extension-list child.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideMasterIdEntry extends ElementHandler {
	public long id;
	public String relId;

	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attr) {
		String value = attr.getValue("id");
		if (value != null) {
			// Long.parseLong throws NumberFormatException for non-numeric text; when the attribute
			// is absent, id stays 0.
			id = Long.parseLong(value);
		}
		// This id is looked up by namespace URI and local name, so it is kept apart from the plain
		// id attribute read above.
		value = attr.getValue(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships",
				"id");
		relId = new String(value);
	}

	@Override
	public final ElementHandler createChild(String uri) {
		ElementHandler handler;
		if ("extLst".equals(uri)) {
			extensionList = new ExtensionList();
			handler = extensionList;
		} else {
			throw new RuntimeException(
					"Element 'CT_SlideMasterIdListEntry' sholdn't have child element '"
							+ uri + "'!");
		}
		return handler;
	}
}
