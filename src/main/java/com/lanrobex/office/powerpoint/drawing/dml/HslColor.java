/*
 * Parses an HSL color element. readAttributes turns the required hue, sat and lum attributes into
 * ints. createChild builds one handler per transform child, appends it to the list for that child
 * name and returns it. Because the lists are separate, the relative order of different transforms
 * is not kept; only the order among children of the same name survives. An unknown child name ends
 * parsing with a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class HslColor extends ElementHandler {

	/**
	 * Each list gathers handlers of one child name in the order they arrive, and repeats are all
	 * kept, so two tint children leave two entries here. The lists are raw and hold the
	 * ElementHandler subclasses created in createChild.
	 */
	public List tints = new ArrayList();
	public List shades = new ArrayList();
	public List comps = new ArrayList();
	public List invs = new ArrayList();
	public List grays = new ArrayList();
	public List alphas = new ArrayList();
	public List alphaOffs = new ArrayList();
	public List alphaMods = new ArrayList();
	public List hues = new ArrayList();
	public List hueOffs = new ArrayList();
	public List hueMods = new ArrayList();
	public List sats = new ArrayList();
	public List satOffs = new ArrayList();
	public List satMods = new ArrayList();
	public List lums = new ArrayList();
	public List lumOffs = new ArrayList();
	public List lumMods = new ArrayList();
	public List reds = new ArrayList();
	public List redOffs = new ArrayList();
	public List redMods = new ArrayList();
	public List greens = new ArrayList();
	public List greenOffs = new ArrayList();
	public List greenMods = new ArrayList();
	public List blues = new ArrayList();
	public List blueOffs = new ArrayList();
	public List blueMods = new ArrayList();
	public List gammas = new ArrayList();
	public List invGammas = new ArrayList();
	/**
	 * These are parsed from the required hue, sat and lum attributes and have no default, so they
	 * only mean something after readAttributes has run.
	 */
	public int hueValue;
	public int satValue;
	public int lumValue;

	@Override
	public void readAttributes(Attributes attributes) {
		{
			// getValue returns null for a missing attribute, and Integer.parseInt(null) throws
			// NumberFormatException, so a missing or non-integer hue stops the parse here; sat and
			// lum below behave the same way.
			String temp = attributes.getValue("hue");
			hueValue = Integer.parseInt(temp);
		}
		{
			String temp = attributes.getValue("sat");
			satValue = Integer.parseInt(temp);
		}
		{
			String temp = attributes.getValue("lum");
			lumValue = Integer.parseInt(temp);
		}

	}

	/**
	 * Compares name against each known child name in turn. The first match creates a fresh
	 * handler, records it and returns that same instance, so whatever is later filled into it is
	 * visible through the list.
	 */
	@Override
	public ElementHandler createChild(String name) {
		ElementHandler instance;
		if ("tint".equals(name)) {
			instance = new PositiveFixedPercentage();
			tints.add(instance);
		} else if ("shade".equals(name)) {
			instance = new PositiveFixedPercentage();
			shades.add(instance);
		} else if ("comp".equals(name)) {
			instance = new ComplementTransform();
			comps.add(instance);
		} else if ("inv".equals(name)) {
			instance = new InverseTransform();
			invs.add(instance);
		} else if ("gray".equals(name)) {
			instance = new GrayscaleTransform();
			grays.add(instance);
		} else if ("alpha".equals(name)) {
			instance = new PositiveFixedPercentage();
			alphas.add(instance);
		} else if ("alphaOff".equals(name)) {
			instance = new FixedPercentage();
			alphaOffs.add(instance);
		} else if ("alphaMod".equals(name)) {
			instance = new PositivePercentage();
			alphaMods.add(instance);
		} else if ("hue".equals(name)) {
			instance = new PositiveFixedAngle();
			hues.add(instance);
		} else if ("hueOff".equals(name)) {
			instance = new Angle();
			hueOffs.add(instance);
		} else if ("hueMod".equals(name)) {
			instance = new PositivePercentage();
			hueMods.add(instance);
		} else if ("sat".equals(name)) {
			instance = new PercentageValue();
			sats.add(instance);
		} else if ("satOff".equals(name)) {
			instance = new PercentageValue();
			satOffs.add(instance);
		} else if ("satMod".equals(name)) {
			instance = new PercentageValue();
			satMods.add(instance);
		} else if ("lum".equals(name)) {
			instance = new PercentageValue();
			lums.add(instance);
		} else if ("lumOff".equals(name)) {
			instance = new PercentageValue();
			lumOffs.add(instance);
		} else if ("lumMod".equals(name)) {
			instance = new PercentageValue();
			lumMods.add(instance);
		} else if ("red".equals(name)) {
			instance = new PercentageValue();
			reds.add(instance);
		} else if ("redOff".equals(name)) {
			instance = new PercentageValue();
			redOffs.add(instance);
		} else if ("redMod".equals(name)) {
			instance = new PercentageValue();
			redMods.add(instance);
		} else if ("green".equals(name)) {
			instance = new PercentageValue();
			greens.add(instance);
		} else if ("greenOff".equals(name)) {
			instance = new PercentageValue();
			greenOffs.add(instance);
		} else if ("greenMod".equals(name)) {
			instance = new PercentageValue();
			greenMods.add(instance);
		} else if ("blue".equals(name)) {
			instance = new PercentageValue();
			blues.add(instance);
		} else if ("blueOff".equals(name)) {
			instance = new PercentageValue();
			blueOffs.add(instance);
		} else if ("blueMod".equals(name)) {
			instance = new PercentageValue();
			blueMods.add(instance);
		} else if ("gamma".equals(name)) {
			instance = new GammaTransform();
			gammas.add(instance);
		} else if ("invGamma".equals(name)) {
			instance = new InverseGammaTransform();
			invGammas.add(instance);
		} else {
			// Any other name ends up here, including a known name in different case, since equals
			// is case-sensitive.
			throw new RuntimeException(
					"Element 'CT_HslColor' sholdn't have child element '"
							+ name + "'!");
		}
		return instance;
	}
}
