/*
 * Accepts only "handoutMasterId" children and keeps the handler in one field, not a list. If
 * several appear, only the last one survives.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;

import org.xml.sax.Attributes;

public final class HandoutMasterIdList extends ElementHandler {
	public XmlElementNode handoutMasterId;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("handoutMasterId".equals(name)) {
			// The child's content is held as a generic XmlElementNode.
			ret = handoutMasterId = new XmlElementNode();
		} else {
			throw new RuntimeException("Element 'CT_HandoutMasterIdList' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
