/*
 * Reads an effect behavior. The transition, filter and prLst attributes are kept as raw strings,
 * null when absent. Children supply the common behavior and a progress value held as a
 * TLAnimVariant.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimateEffectBehavior extends ElementHandler {
	public String transition;
	public String filter;
	public String presetList;
	public CommonBehavior commonBehavior;
	public TLAnimVariant progress;

	@Override
	public final void readAttributes(Attributes attr) {
		String value = attr.getValue("transition");
		if (value != null) {
			transition = new String(value);
		}
		value = attr.getValue("filter");
		if (value != null) {
			filter = new String(value);
		}
		value = attr.getValue("prLst");
		if (value != null) {
			presetList = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		ElementHandler handler;
		if ("cBhvr".equals(uri)) {
			commonBehavior = new CommonBehavior();
			handler = commonBehavior;
		} else if ("progress".equals(uri)) {
			// Progress reuses the variant handler, so its value may arrive as any of the variant
			// kinds: boolean, integer, float, string or color.
			progress = new TLAnimVariant();
			handler = progress;
		} else {
			throw new RuntimeException(
					"Element 'CT_TLAnimateEffectBehavior' sholdn't have child element '"
							+ uri + "'!");
		}
		return handler;
	}
}
