/*
 * Reads four on/off attributes and an optional extension list child. Each flag starts true and
 * becomes false only when its attribute is present with a value other than "1" or a
 * case-insensitive "true". For example, dt="0" clears dateTime, while a missing hdr leaves header
 * true.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class HeaderFooter extends ElementHandler {
	public boolean slideNumber = true;
	public boolean header = true;
	public boolean footer = true;
	public boolean dateTime = true;
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		String value = attrs.getValue("sldNum");
		if (value != null) {
			slideNumber = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("hdr");
		if (value != null) {
			header = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("ftr");
		if (value != null) {
			footer = Boolean.parseBoolean(value) || "1".equals(value);
		}
		value = attrs.getValue("dt");
		if (value != null) {
			dateTime = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("extLst".equals(name)) {
			// Uses the plain ExtensionList here, without the "mod" attribute.
			ret = extensionList = new ExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_HeaderFooter' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
