/*
 * Reads an extension list that may carry a "mod" flag. It creates one OfficeArtExtension per "ext"
 * child and appends it to a list in arrival order.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.drawing.dml.OfficeArtExtension;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class CommentExtensionList extends ElementHandler {
	public boolean modify = false;
	public List extensions = new ArrayList();

	@Override
	public final void readAttributes(Attributes attrs) {
		String value = attrs.getValue("mod");
		if (value != null) {
			// True for "true" in any letter case or for "1". Any other present value, such as "0"
			// or "yes", gives false, and an absent attribute leaves the default false.
			modify = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("ext".equals(name)) {
			ret = new OfficeArtExtension();
			extensions.add(ret);
		} else {
			throw new RuntimeException("Element 'CT_ExtensionListModify' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
