/*
 * Reads a scale animation: the zoomContents flag from the attributes and, from children, the
 * common behavior and TLAnimatePoint handlers for by, from and to.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimateScaleBehavior extends ElementHandler {
	/**
	 * Defaults to false; only "true" in any letter case or "1" sets it.
	 */
	public boolean zoomContents;
	public CommonBehavior commonBehavior;
	public TLAnimatePoint by;
	public TLAnimatePoint from;
	public TLAnimatePoint to;

	@Override
	public final void readAttributes(Attributes attr) {
		String value = attr.getValue("zoomContents");
		if (value != null) {
			zoomContents = Boolean.parseBoolean(value) || "1".equals(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		ElementHandler handler;
		// A repeated child overwrites its field, so the last by, from or to element is kept; other
		// names throw.
		if ("cBhvr".equals(uri)) {
			commonBehavior = new CommonBehavior();
			handler = commonBehavior;
		} else if ("by".equals(uri)) {
			by = new TLAnimatePoint();
			handler = by;
		} else if ("from".equals(uri)) {
			from = new TLAnimatePoint();
			handler = from;
		} else if ("to".equals(uri)) {
			to = new TLAnimatePoint();
			handler = to;
		} else {
			throw new RuntimeException(
					"Element 'CT_TLAnimateScaleBehavior' sholdn't have child element '"
							+ uri + "'!");
		}
		return handler;
	}
}
