/*
 * Copies one optional attribute into clsid when it is present. When it is absent, clsid keeps
 * whatever it held before, and any child element is refused.
 */
package com.lanrobex.office.powerpoint.xml.parser.vtypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ClsidType extends ElementHandler {
	public String clsid;

	@Override
	public void readAttributes(Attributes attributes) {
		String tmp;
		tmp = attributes.getValue("");
		if (tmp != null) {
			clsid = new String(tmp.toCharArray());
		}
	}

	@Override
	public ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'ST_ClsidType' sholdn't have child element '" + qName + "'!");
	}
}
