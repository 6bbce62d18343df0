/*
 * Gathers an element's content as bytes, from the empty-named attribute or character text, plus an
 * optional version attribute. Child elements are refused with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.xml.parser.vtypes;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.TextContent;

import org.xml.sax.Attributes;

public final class VstreamType extends ElementHandler implements TextContent {
	public byte[] data;
	public String version;

	@Override
	public void setText(String text) {
		// text may arrive in several chunks, so append to what was read before
		data = data == null ? text.getBytes() : (new String(data) + text).getBytes();
	}

	@Override
	public void readAttributes(Attributes attributes) {
		String tmp;
		tmp = attributes.getValue("");
		// Absent attributes are skipped, so values set earlier are kept.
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
