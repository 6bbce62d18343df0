/*
 * Reads a color animation. The color space and direction come from attributes as raw strings, or
 * null when absent. Child elements supply the common behavior, a TLAnimateColorBy for by, and
 * Color2 handlers for from and to.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.drawing.dml.Color2;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimateColorBehavior extends ElementHandler {
	public String colorSpace;
	public String direction;
	public CommonBehavior commonBehavior;
	public TLAnimateColorBy by;
	public Color2 from;
	public Color2 to;

	@Override
	public final void readAttributes(Attributes attr) {
		String value = attr.getValue("clrSpc");
		if (value != null) {
			colorSpace = new String(value);
		}
		value = attr.getValue("dir");
		if (value != null) {
			direction = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		ElementHandler handler;
		// A repeated child replaces its field, so the last by, from or to element wins; unknown
		// names throw.
		if ("cBhvr".equals(uri)) {
			commonBehavior = new CommonBehavior();
			handler = commonBehavior;
		} else if ("by".equals(uri)) {
			by = new TLAnimateColorBy();
			handler = by;
		} else if ("from".equals(uri)) {
			from = new Color2();
			handler = from;
		} else if ("to".equals(uri)) {
			to = new Color2();
			handler = to;
		} else {
			throw new RuntimeException(
					"Element 'CT_TLAnimateColorBehavior' sholdn't have child element '"
							+ uri + "'!");
		}
		return handler;
	}
}
