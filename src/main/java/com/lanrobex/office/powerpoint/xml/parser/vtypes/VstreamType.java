/*
 * Reads two optional attributes: one becomes data, its characters encoded with the platform
 * default charset, and version is copied as text. An absent attribute leaves its field unchanged,
 * and any child element is refused.
 */
package com.lanrobex.office.powerpoint.xml.parser.vtypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class VstreamType extends ElementHandler {
	public byte[] data;
	public String version;

	@Override
	public void readAttributes(Attributes attributes) {
		String tmp;
		tmp = attributes.getValue("");
		if (tmp != null)
			data = new String(tmp.toCharArray()).getBytes();
		tmp = attributes.getValue("version");
		if (tmp != null)
			version = new String(tmp.toCharArray());
	}

	@Override
	public ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'CT_Vstream' sholdn't have child element '" + qName + "'!");
	}
}
