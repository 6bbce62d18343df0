/*
 * Reads the fontScale and lnSpcReduction attributes of a normal-autofit element as integers and
 * accepts no children.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

/**
 * CT_TextNormalAutofit (Normal Autofit)
 */
public final class TextNormalAutofit extends ElementHandler {
	/**
	 * These initializers are kept when the attributes are absent; a present value must be a plain
	 * decimal integer or parseInt throws NumberFormatException.
	 */
	public int fontScale = 100000;
	public int lineSpacingReduction = 0;

	@Override
	public final void readAttributes(Attributes attributes) {
		String stringValue;

		stringValue = attributes.getValue("fontScale");
		if (stringValue != null) {
			fontScale = Integer.parseInt(stringValue);
		}

		stringValue = attributes.getValue("lnSpcReduction");
		if (stringValue != null) {
			lineSpacingReduction = Integer.parseInt(stringValue);
		}
	}

	@Override
	public final ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'CT_TextNormalAutofit' sholdn't have child element '" + qName + "'!");
	}
}
