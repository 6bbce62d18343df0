/*
 * Handles an alpha-modulate effect element that reads no attributes and accepts a single child
 * kind, "cont", whose EffectContainer is kept in effectContainer; any other child name throws a
 * RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class AlphaModulateEffect extends ElementHandler {
	public EffectContainer effectContainer;

	@Override
	public final void readAttributes(Attributes attributes) {

	}

	@Override
	public final ElementHandler createChild(String qName) {
		if ("cont".equals(qName)) {
			effectContainer = new EffectContainer();
			return effectContainer;
		}

		throw new RuntimeException("Element 'CT_AlphaModulateEffect' sholdn't have child element '" + qName + "'!");
	}
}
