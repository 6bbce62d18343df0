package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

/**
 * Empty element: attributes are ignored and any child name makes createChild throw.
 */
public final class InverseGammaTransform extends ElementHandler {

	@Override
	public void readAttributes(Attributes attributes) {

	}

	@Override
	public ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_InverseGammaTransform' sholdn't have child element '"
						+ name + "'!");
	}
}
