/*
 * Parses an effect container into one list per effect kind, with nested containers and effect
 * references kept alongside the effects. readAttributes sets type and name. createChild matches
 * each child element name to a new handler, appends it to the list for that kind and returns it.
 * Because "cont" children are EffectContainer instances themselves, containers nest to whatever
 * depth the document has, each level holding its own set of lists.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class EffectContainer extends ElementHandler {
	/**
	 * Stays null when the element has no "name" attribute.
	 */
	public String name;
	/**
	 * Nested "cont" children, each a full EffectContainer with its own lists and its own type
	 * default.
	 */
	public List containers = new ArrayList();
	/**
	 * Effect references from "effect" children, in document order.
	 */
	public List effects = new ArrayList();
	/**
	 * Every list here starts empty and grows by one for each matching child. An element with no
	 * children of a kind leaves that list empty, never null.
	 */
	public List alphaBiLevels = new ArrayList();
	public List alphaCeilings = new ArrayList();
	public List alphaFloors = new ArrayList();
	public List alphaInverses = new ArrayList();
	public List alphaModulates = new ArrayList();
	public List alphaModulateFixes = new ArrayList();
	public List alphaOutsets = new ArrayList();
	public List alphaReplaces = new ArrayList();
	public List biLevels = new ArrayList();
	public List blends = new ArrayList();
	public List blurs = new ArrayList();
	public List colorChanges = new ArrayList();
	public List colorReplaces = new ArrayList();
	public List duotones = new ArrayList();
	public List fills = new ArrayList();
	public List fillOverlays = new ArrayList();
	public List glows = new ArrayList();
	public List grayscales = new ArrayList();
	public List hsls = new ArrayList();
	public List innerShadows = new ArrayList();
	public List luminances = new ArrayList();
	public List outerShadows = new ArrayList();
	public List presetShadows = new ArrayList();
	public List reflections = new ArrayList();
	public List relativeOffsets = new ArrayList();
	public List softEdges = new ArrayList();
	public List tints = new ArrayList();
	public List transforms = new ArrayList();
	/**
	 * Defaults to "sib" and is replaced only when a "type" attribute is present, so a container
	 * without one reports "sib".
	 */
	public String type = "sib";

	@Override
	public final void readAttributes(Attributes attrs) {
		// Both attributes are optional: an absent one leaves its field at the default instead of
		// setting it to null.
		String v = attrs.getValue("type");
		if (v != null) {
			this.type = new String(v);
		}
		v = attrs.getValue("name");
		if (v != null) {
			this.name = new String(v);
		}
	}

	@Override
	public final ElementHandler createChild(String ns) {
		ElementHandler handler;
		// The chain compares the name against each literal in turn. A repeated child name appends
		// another handler instead of replacing one, so two "blur" children give blurs a size of 2.
		// Order across kinds is not stored: for children blur then glow, blurs and glows each hold
		// one entry and nothing records which came first.
		if ("cont".equals(ns)) {
			// A new child container starts with type "sib", a null name and its own empty lists,
			// taken from the field defaults.
			EffectContainer child = new EffectContainer();
			containers.add(child);
			handler = child;
		} else if ("effect".equals(ns)) {
			// An "effect" child is stored as an EffectReference rather than an effect object, and
			// is collected the same way as the other kinds.
			EffectReference child = new EffectReference();
			effects.add(child);
			handler = child;
		} else if ("alphaBiLevel".equals(ns)) {
			AlphaBiLevelEffect child = new AlphaBiLevelEffect();
			alphaBiLevels.add(child);
			handler = child;
		} else if ("alphaCeiling".equals(ns)) {
			AlphaCeilingEffect child = new AlphaCeilingEffect();
			alphaCeilings.add(child);
			handler = child;
		} else if ("alphaFloor".equals(ns)) {
			AlphaFloorEffect child = new AlphaFloorEffect();
			alphaFloors.add(child);
			handler = child;
		} else if ("alphaInv".equals(ns)) {
			AlphaInverseEffect child = new AlphaInverseEffect();
			alphaInverses.add(child);
			handler = child;
		} else if ("alphaMod".equals(ns)) {
			AlphaModulateEffect child = new AlphaModulateEffect();
			alphaModulates.add(child);
			handler = child;
		} else if ("alphaModFix".equals(ns)) {
			AlphaModulateFixedEffect child = new AlphaModulateFixedEffect();
			alphaModulateFixes.add(child);
			handler = child;
		} else if ("alphaOutset".equals(ns)) {
			AlphaOutsetEffect child = new AlphaOutsetEffect();
			alphaOutsets.add(child);
			handler = child;
		} else if ("alphaRepl".equals(ns)) {
			AlphaReplaceEffect child = new AlphaReplaceEffect();
			alphaReplaces.add(child);
			handler = child;
		} else if ("biLevel".equals(ns)) {
			BiLevelEffect child = new BiLevelEffect();
			biLevels.add(child);
			handler = child;
		} else if ("blend".equals(ns)) {
			BlendEffect child = new BlendEffect();
			blends.add(child);
			handler = child;
		} else if ("blur".equals(ns)) {
			BlurEffect child = new BlurEffect();
			blurs.add(child);
			handler = child;
		} else if ("clrChange".equals(ns)) {
			ColorChangeEffect child = new ColorChangeEffect();
			colorChanges.add(child);
			handler = child;
		} else if ("clrRepl".equals(ns)) {
			ColorReplaceEffect child = new ColorReplaceEffect();
			colorReplaces.add(child);
			handler = child;
		} else if ("duotone".equals(ns)) {
			DuotoneEffect child = new DuotoneEffect();
			duotones.add(child);
			handler = child;
		} else if ("fill".equals(ns)) {
			FillEffect child = new FillEffect();
			fills.add(child);
			handler = child;
		} else if ("fillOverlay".equals(ns)) {
			FillOverlayEffect child = new FillOverlayEffect();
			fillOverlays.add(child);
			handler = child;
		} else if ("glow".equals(ns)) {
			GlowEffect child = new GlowEffect();
			glows.add(child);
			handler = child;
		} else if ("grayscl".equals(ns)) {
			GrayscaleEffect child = new GrayscaleEffect();
			grayscales.add(child);
			handler = child;
		} else if ("hsl".equals(ns)) {
			HslEffect child = new HslEffect();
			hsls.add(child);
			handler = child;
		} else if ("innerShdw".equals(ns)) {
			InnerShadowEffect child = new InnerShadowEffect();
			innerShadows.add(child);
			handler = child;
		} else if ("lum".equals(ns)) {
			LuminanceEffect child = new LuminanceEffect();
			luminances.add(child);
			handler = child;
		} else if ("outerShdw".equals(ns)) {
			OuterShadowEffect child = new OuterShadowEffect();
			outerShadows.add(child);
			handler = child;
		} else if ("prstShdw".equals(ns)) {
			PresetShadowEffect child = new PresetShadowEffect();
			presetShadows.add(child);
			handler = child;
		} else if ("reflection".equals(ns)) {
			ReflectionEffect child = new ReflectionEffect();
			reflections.add(child);
			handler = child;
		} else if ("relOff".equals(ns)) {
			RelativeOffsetEffect child = new RelativeOffsetEffect();
			relativeOffsets.add(child);
			handler = child;
		} else if ("softEdge".equals(ns)) {
			SoftEdgeEffect child = new SoftEdgeEffect();
			softEdges.add(child);
			handler = child;
		} else if ("tint".equals(ns)) {
			TintEffect child = new TintEffect();
			tints.add(child);
			handler = child;
		} else if ("xfrm".equals(ns)) {
			TransformEffect child = new TransformEffect();
			transforms.add(child);
			handler = child;
		} else {
			// Names not matched above throw an unchecked exception carrying the offending child
			// name.
			throw new RuntimeException(
					"Element 'CT_EffectContainer' sholdn't have child element '"
							+ ns + "'!");
		}
		return handler;
	}
}
