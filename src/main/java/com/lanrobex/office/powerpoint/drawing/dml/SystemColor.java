/*
 * Reads a system colour's required val and optional lastClr attributes. It then collects any
 * number of colour transform children in the order they appear, appending each to the list for its
 * element name. The constructor creates all twenty-eight lists empty, so callers can iterate them
 * without null checks even when no transform was given. Transforms of the same name accumulate
 * rather than replace, and an unknown child name throws.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class SystemColor extends ElementHandler
{
	//	Attributes
	public String value;
	/**
	 * Stays an empty array until lastClr is present, so an absent attribute gives length 0 rather
	 * than null.
	 */
	public byte[] lastColor = new byte[0];

	//	Child elements
	public List tints;
	/**
	 * Like tints, each list below is raw and holds the handler objects that createChild appends,
	 * in document order.
	 */
	public List shades;
	public List comps;
	public List invs;
	public List grays;
	public List alphas;
	public List alphaOffs;
	public List alphaMods;
	public List hues;
	public List hueOffs;
	public List hueMods;
	public List sats;
	public List satOffs;
	public List satMods;
	public List lums;
	public List lumOffs;
	public List lumMods;
	public List reds;
	public List redOffs;
	public List redMods;
	public List greens;
	public List greenOffs;
	public List greenMods;
	public List blues;
	public List blueOffs;
	public List blueMods;
	public List gammas;
	public List invGammas;

	// End

	public SystemColor(){
		//	Child elements
		this.tints = new ArrayList();
		// createChild only appends to these lists and never replaces them, so a list reference
		// taken early sees later children.
		this.shades = new ArrayList();
		this.comps = new ArrayList();
		this.invs = new ArrayList();
		this.grays = new ArrayList();
		this.alphas = new ArrayList();
		this.alphaOffs = new ArrayList();
		this.alphaMods = new ArrayList();
		this.hues = new ArrayList();
		this.hueOffs = new ArrayList();
		this.hueMods = new ArrayList();
		this.sats = new ArrayList();
		this.satOffs = new ArrayList();
		this.satMods = new ArrayList();
		this.lums = new ArrayList();
		this.lumOffs = new ArrayList();
		this.lumMods = new ArrayList();
		this.reds = new ArrayList();
		this.redOffs = new ArrayList();
		this.redMods = new ArrayList();
		this.greens = new ArrayList();
		this.greenOffs = new ArrayList();
		this.greenMods = new ArrayList();
		this.blues = new ArrayList();
		this.blueOffs = new ArrayList();
		this.blueMods = new ArrayList();
		this.gammas = new ArrayList();
		this.invGammas = new ArrayList();
	}
	
	@Override
	public final void readAttributes(Attributes atts){
		String value = atts.getValue("val");
		// val is required: without it, new String(null) throws NullPointerException before lastClr
		// is read.
		this.value = new String(value);
		String last = atts.getValue("lastClr");
		if (last != null) {
			// getBytes encodes lastClr with the platform default charset, so lastColor holds the
			// attribute's text bytes, not a parsed colour. For example, six ASCII characters give
			// six bytes under a UTF-8 default.
			this.lastColor = last.getBytes();
		}
	}
	
	
	@Override
	public final ElementHandler createChild(String name){
		ElementHandler handler;
		// Several names share a handler type, so the target list, not the handler's class, records
		// which transform it is. For example, sat and lumMod both create PercentageValue.
		if("tint".equals(name)){
			handler = new PositiveFixedPercentage();
			// Appending keeps document order, so two tint children give tints a size of 2 with the
			// first tint at index 0.
			tints.add(handler);
		}else if("shade".equals(name)){
			handler = new PositiveFixedPercentage();
			shades.add(handler);
		}else if("comp".equals(name)){
			handler = new ComplementTransform();
			comps.add(handler);
		}else if("inv".equals(name)){
			handler = new InverseTransform();
			invs.add(handler);
		}else if("gray".equals(name)){
			handler = new GrayscaleTransform();
			grays.add(handler);
		}else if("alpha".equals(name)){
			handler = new PositiveFixedPercentage();
			alphas.add(handler);
		}else if("alphaOff".equals(name)){
			handler = new FixedPercentage();
			alphaOffs.add(handler);
		}else if("alphaMod".equals(name)){
			handler = new PositivePercentage();
			alphaMods.add(handler);
		}else if("hue".equals(name)){
			handler = new PositiveFixedAngle();
			hues.add(handler);
		}else if("hueOff".equals(name)){
			handler = new Angle();
			hueOffs.add(handler);
		}else if("hueMod".equals(name)){
			handler = new PositivePercentage();
			hueMods.add(handler);
		}else if("sat".equals(name)){
			handler = new PercentageValue();
			sats.add(handler);
		}else if("satOff".equals(name)){
			handler = new PercentageValue();
			satOffs.add(handler);
		}else if("satMod".equals(name)){
			handler = new PercentageValue();
			satMods.add(handler);
		}else if("lum".equals(name)){
			handler = new PercentageValue();
			lums.add(handler);
		}else if("lumOff".equals(name)){
			handler = new PercentageValue();
			lumOffs.add(handler);
		}else if("lumMod".equals(name)){
			handler = new PercentageValue();
			lumMods.add(handler);
		}else if("red".equals(name)){
			handler = new PercentageValue();
			reds.add(handler);
		}else if("redOff".equals(name)){
			handler = new PercentageValue();
			redOffs.add(handler);
		}else if("redMod".equals(name)){
			handler = new PercentageValue();
			redMods.add(handler);
		}else if("green".equals(name)){
			handler = new PercentageValue();
			greens.add(handler);
		}else if("greenOff".equals(name)){
			handler = new PercentageValue();
			greenOffs.add(handler);
		}else if("greenMod".equals(name)){
			handler = new PercentageValue();
			greenMods.add(handler);
		}else if("blue".equals(name)){
			handler = new PercentageValue();
			blues.add(handler);
		}else if("blueOff".equals(name)){
			handler = new PercentageValue();
			blueOffs.add(handler);
		}else if("blueMod".equals(name)){
			handler = new PercentageValue();
			blueMods.add(handler);
		}else if("gamma".equals(name)){
			handler = new GammaTransform();
			gammas.add(handler);
		}else if("invGamma".equals(name)){
			handler = new InverseGammaTransform();
			invGammas.add(handler);
		}
		else{
			// Any other name, including a different letter case such as Tint, throws a
			// RuntimeException naming the child, and nothing is appended.
			throw new RuntimeException("Element 'CT_SystemColor' sholdn't have child element '" + name + "'!");
		}

		// handler is the object just appended, so the caller parses into the same instance that
		// the list holds.
		return handler;
	}

}
