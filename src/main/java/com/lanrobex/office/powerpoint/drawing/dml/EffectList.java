/*
 * Holds at most one handler per effect kind for an effect list. createChild creates the handler
 * named by the child element, stores it in that kind's field and returns it. Kinds that never
 * appear leave their field null, and no attributes are read.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class EffectList extends ElementHandler {
	public BlurEffect blur;
	public FillOverlayEffect fillOverlay;
	public GlowEffect glow;
	public InnerShadowEffect innerShadow;
	public OuterShadowEffect outerShadow;
	public PresetShadowEffect presetShadow;
	public ReflectionEffect reflection;
	public SoftEdgeEffect softEdge;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String ns) {
		ElementHandler handler;
		// Unlike EffectContainer, a repeated child name overwrites the field, so only the last
		// "blur" (or other kind) child is kept.
		if ("blur".equals(ns)) {
			blur = new BlurEffect();
			handler = blur;
		} else if ("fillOverlay".equals(ns)) {
			fillOverlay = new FillOverlayEffect();
			handler = fillOverlay;
		} else if ("glow".equals(ns)) {
			glow = new GlowEffect();
			handler = glow;
		} else if ("innerShdw".equals(ns)) {
			innerShadow = new InnerShadowEffect();
			handler = innerShadow;
		} else if ("outerShdw".equals(ns)) {
			outerShadow = new OuterShadowEffect();
			handler = outerShadow;
		} else if ("prstShdw".equals(ns)) {
			presetShadow = new PresetShadowEffect();
			handler = presetShadow;
		} else if ("reflection".equals(ns)) {
			reflection = new ReflectionEffect();
			handler = reflection;
		} else if ("softEdge".equals(ns)) {
			softEdge = new SoftEdgeEffect();
			handler = softEdge;
		} else {
			// Unknown names throw.
			throw new RuntimeException(
					"Element 'CT_EffectList' sholdn't have child element '"
							+ ns + "'!");
		}
		return handler;
	}
}
