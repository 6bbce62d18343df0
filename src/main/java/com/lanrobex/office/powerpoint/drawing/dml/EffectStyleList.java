/*
 * Collects each "effectStyle" child as a new EffectStyleItem in styles, preserving document order.
 * A list index therefore matches the child's position among the style entries.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class EffectStyleList extends ElementHandler {
	public List styles = new ArrayList();

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String ns) {
		ElementHandler handler;
		if ("effectStyle".equals(ns)) {
			EffectStyleItem child = new EffectStyleItem();
			styles.add(child);
			handler = child;
		} else {
			// Any other child name throws.
			throw new RuntimeException(
					"Element 'CT_EffectStyleList' sholdn't have child element '"
							+ ns + "'!");
		}
		return handler;
	}
}
