/*
 * Stores a blend effect's blend mode attribute and its single effect container child; any child
 * other than cont throws.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class BlendEffect extends ElementHandler {
	public String blend;
	public EffectContainer container;

	@Override
	public final void readAttributes(Attributes attrs) {
		// blend is required: if it is absent, new String(null) throws NullPointerException.
		blend = new String(attrs.getValue("blend"));
	}

	@Override
	public final ElementHandler createChild(String name) {
		if (!"cont".equals(name)) {
			throw new RuntimeException("Element 'CT_BlendEffect' sholdn't have child element '" + name + "'!");
		}
		container = new EffectContainer();
		return container;
	}
}
