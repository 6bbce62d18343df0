/*
 * Accepts exactly one child name, "cBhvr", and builds a CommonBehavior for it. It reads no
 * attributes, and any other child name throws.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class CommandBehavior extends ElementHandler {
	public CommonBehavior commonBehavior;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("cBhvr".equals(name)) {
			ret = commonBehavior = new CommonBehavior();
		} else {
			throw new RuntimeException("Element 'CT_TLCommandBehavior' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
