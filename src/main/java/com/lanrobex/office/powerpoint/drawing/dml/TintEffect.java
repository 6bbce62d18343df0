/*
 * Reads optional hue and amt attributes as ints, each defaulting to 0, and throws a
 * RuntimeException for any child element.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TintEffect extends ElementHandler {
	
	public int hue;
	public int amount;
	
	public TintEffect() {
		this.hue = 0;
		this.amount = 0;
	}
	
	@Override
	public final void readAttributes(Attributes attrs) {
		String sValue;
		sValue = attrs.getValue("hue");
		if (sValue != null) {
			// Each attribute is parsed independently, so hue="3000" alone gives hue 3000 and
			// amount 0.
			this.hue = Integer.parseInt(sValue);
		}
		sValue = attrs.getValue("amt");
		if (sValue != null) {
			this.amount = Integer.parseInt(sValue);
		}
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_TintEffect' sholdn't have child element '"
				+ name + "'!");
	}
	
}
