/*
 * Chooses between the two forms of effect data. An "effectLst" child becomes an EffectList and an
 * "effectDag" child an EffectContainer; each is stored in its field and returned as the child's
 * handler.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class EffectProperties extends ElementHandler {
	public EffectList effectList;
	public EffectContainer effectDag;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String ns) {
		ElementHandler handler;
		if ("effectLst".equals(ns)) {
			effectList = new EffectList();
			handler = effectList;
		} else if ("effectDag".equals(ns)) {
			effectDag = new EffectContainer();
			handler = effectDag;
		} else {
			// Any other child name throws; fields not matched stay null.
			throw new RuntimeException(
					"Element 'CT_EffectProperties' sholdn't have child element '"
							+ ns + "'!");
		}
		return handler;
	}
}
