/*
 * Holds one effect style: an effect list or an effect container, plus optional 3D scene and 3D
 * shape settings. Each sits in its own field, which createChild creates for the matching child
 * name and returns.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class EffectStyleItem extends ElementHandler {
	public EffectList effectList;
	public EffectContainer effectDag;
	public Scene3D scene3d;
	public Shape3D shape3d;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String ns) {
		ElementHandler handler;
		// A repeated child name replaces the earlier handler; unmatched names throw.
		if ("effectLst".equals(ns)) {
			effectList = new EffectList();
			handler = effectList;
		} else if ("effectDag".equals(ns)) {
			effectDag = new EffectContainer();
			handler = effectDag;
		} else if ("scene3d".equals(ns)) {
			scene3d = new Scene3D();
			handler = scene3d;
		} else if ("sp3d".equals(ns)) {
			shape3d = new Shape3D();
			handler = shape3d;
		} else {
			throw new RuntimeException(
					"Element 'CT_EffectStyleItem' sholdn't have child element '"
							+ ns + "'!");
		}
		return handler;
	}
}
