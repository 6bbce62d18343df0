/*
 * Holds the amt attribute of an element that may have no children, and throws a RuntimeException
 * naming any child element; the value keeps its constructor default unless the attribute is
 * present.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class AlphaModulateFixedEffect extends ElementHandler {
	
	public int amount;
	
	public AlphaModulateFixedEffect() {
		// Default kept when amt is absent; a present value replaces it, so amt="50000" stores
		// 50000.
		this.amount = 100000;
	}
	
	@Override
	public final void readAttributes(Attributes attrs) {
		String sValue;
		sValue = attrs.getValue("amt");
		if (sValue != null) {
			this.amount = Integer.parseInt(sValue);
		}
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_AlphaModulateFixedEffect' sholdn't have child element '"
				+ name + "'!");
	}
	
}
