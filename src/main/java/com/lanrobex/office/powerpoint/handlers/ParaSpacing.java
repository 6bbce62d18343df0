/*
 * Reads five optional attributes of the element named in its exception message and accepts only an
 * extension list child. Each attribute is checked for presence first, so a missing one leaves its
 * default.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ParaSpacing extends ElementHandler {
	/**
	 * type, orientation and size stay null when their attributes are absent.
	 */
	public String type;
	public String orientation;
	public String size;
	/**
	 * Defaults to 0 when "idx" is missing. A present value must parse as a long: "4294967295"
	 * fits, but "abc" makes Long.parseLong throw NumberFormatException.
	 */
	public long index = 0;
	public boolean customPrompt = false;
	public CommentExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
		String value = attrs.getValue("type");
		if (value != null) {
			type = new String(value);
		}
		value = attrs.getValue("orient");
		if (value != null) {
			orientation = new String(value);
		}
		value = attrs.getValue("sz");
		if (value != null) {
			size = new String(value);
		}
		value = attrs.getValue("idx");
		if (value != null) {
			index = Long.parseLong(value);
		}
		value = attrs.getValue("hasCustomPrompt");
		if (value != null) {
			// True only for "1" or a case-insensitive "true".
			customPrompt = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("extLst".equals(name)) {
			ret = extensionList = new CommentExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_Placeholder' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
