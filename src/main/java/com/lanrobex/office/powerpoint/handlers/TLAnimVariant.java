/*
 * Holds one animation variant value, which arrives as a child element of one of five kinds:
 * boolean, integer, float, string or color. createChild stores the matching handler in its field
 * and returns it. The value itself is parsed by that child handler, not here.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.drawing.dml.Color2;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimVariant extends ElementHandler {
	public TLAnimVariantBooleanVal booleanValue;
	public TLAnimVariantIntegerVal integerValue;
	public TLAnimVariantFloatVal floatValue;
	public TLAnimVariantStringVal stringValue;
	public Color2 colorValue;

	@Override
	public final void readAttributes(Attributes attr) {
	}

	@Override
	public final ElementHandler createChild(String uri) {
		ElementHandler handler;
		// Nothing enforces a single kind: if several value children appear, each field is set and
		// the reader must choose which one to use.
		if ("boolVal".equals(uri)) {
			booleanValue = new TLAnimVariantBooleanVal();
			handler = booleanValue;
		} else if ("intVal".equals(uri)) {
			integerValue = new TLAnimVariantIntegerVal();
			handler = integerValue;
		} else if ("fltVal".equals(uri)) {
			floatValue = new TLAnimVariantFloatVal();
			handler = floatValue;
		} else if ("strVal".equals(uri)) {
			stringValue = new TLAnimVariantStringVal();
			handler = stringValue;
		} else if ("clrVal".equals(uri)) {
			colorValue = new Color2();
			handler = colorValue;
		} else {
			throw new RuntimeException(
					"Element 'CT_TLAnimVariant' sholdn't have child element '"
							+ uri + "'!");
		}
		return handler;
	}
}
