/*
 * Accepts only "notesMasterId" and stores it as a generic XmlElementNode in a single field, like
 * HandoutMasterIdList does. If the child repeats, only the last one is kept, and any other name
 * throws.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;

import org.xml.sax.Attributes;

public final class NotesMasterIdList extends ElementHandler {
	public XmlElementNode notesMasterId;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("notesMasterId".equals(name)) {
			ret = notesMasterId = new XmlElementNode();
		} else {
			throw new RuntimeException("Element 'CT_NotesMasterIdList' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
