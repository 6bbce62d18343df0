/*
 * Handles one background element by keeping its optional "bwMode" attribute and building a handler
 * for either of two allowed children. Each child handler is stored in a field, and any other child
 * name throws.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.drawing.dml.ConnectionSite2;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class BackgroundProps extends ElementHandler {
	/**
	 * Stays "white" unless readAttributes finds a "bwMode" value.
	 */
	public String blackWhiteMode = "white";
	public BackgroundProperties properties;
	public ConnectionSite2 reference;

	@Override
	public final void readAttributes(Attributes attrs) {
		String value = attrs.getValue("bwMode");
		if (value != null) {
			blackWhiteMode = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("bgPr".equals(name)) {
			// A repeated "bgPr" child replaces the earlier handler, so only the last one is kept.
			ret = properties = new BackgroundProperties();
		} else if ("bgRef".equals(name)) {
			ret = reference = new ConnectionSite2();
		} else {
			throw new RuntimeException("Element 'CT_Background' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
