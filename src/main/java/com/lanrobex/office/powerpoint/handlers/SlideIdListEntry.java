/*
 * Reads one slide entry's numeric id and relationship id, and accepts only an extLst child.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class SlideIdListEntry extends ElementHandler {
	public long id;
	public String relId;
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attributes) {
		// Both attributes are required here. A missing id makes Long.parseLong throw
		// NumberFormatException, and a missing relationship id, looked up by namespace URI and
		// local name "id", makes new String throw NullPointerException.
		id = Long.parseLong(attributes.getValue("id"));
		relId = new String(attributes.getValue("http://schemas.openxmlformats.org/officeDocument/2006/relationships", "id"));
	}

	@Override
	public final ElementHandler createChild(String string) {
		ElementHandler result;
		if ("extLst".equals(string)) {
			result = extensionList = new ExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_SlideIdListEntry' sholdn't have child element '" + string + "'!");
		}
		return result;
	}

}
