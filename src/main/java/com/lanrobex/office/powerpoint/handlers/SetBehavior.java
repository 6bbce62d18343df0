/*
 * Builds a CommonBehavior for "cBhvr" and a TLAnimVariant for "to", keeping each in a field. There
 * are no attributes, and any other child name throws.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class SetBehavior extends ElementHandler {
	public CommonBehavior commonBehavior;
	public TLAnimVariant to;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("cBhvr".equals(name)) {
			ret = commonBehavior = new CommonBehavior();
		} else if ("to".equals(name)) {
			// A repeated "to" child replaces the earlier variant.
			ret = to = new TLAnimVariant();
		} else {
			throw new RuntimeException("Element 'CT_TLSetBehavior' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
