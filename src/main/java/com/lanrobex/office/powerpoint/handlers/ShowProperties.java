/*
 * Collects slide-show settings: four flags from attributes, plus child handlers for the show mode,
 * the slide selection, the pen colour and extensions. present and sldAll both map to EmptyElement,
 * so their presence shows only as a non-null field. createChild stores each new handler in its
 * field and returns it. It accepts any mix of mode and selection children, so more than one of
 * those fields can end up non-null.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.drawing.dml.Color2;

import org.xml.sax.Attributes;

public final class ShowProperties extends ElementHandler {
	/**
	 * Mode children: presentSlides, browse and kiosk. Only browse and kiosk carry attributes of
	 * their own.
	 */
	public EmptyElement presentSlides;
	public ShowInfoBrowse browse;
	public ShowInfoKiosk kiosk;
	/**
	 * Slide selection children: allSlides, slideRange and customShow.
	 */
	public EmptyElement allSlides;
	public SlideRange slideRange;
	public CustomShowId customShow;
	public Color2 penColor;
	public ExtensionList extensionList;
	// attributes
	public boolean loop = false;
	public boolean showNarration = false;
	public boolean showAnimation = true;
	public boolean useTimings = true;

	@Override
	public final void readAttributes(Attributes attributes) {
		// Each flag changes only when its attribute is present. It is then true for "true" in any
		// case or "1", and false otherwise. For example, showAnimation="0" turns off a default of
		// true.
		String loopValue = attributes.getValue("loop");
		if (loopValue != null) {
			loop = Boolean.parseBoolean(loopValue) || "1".equals(loopValue);
		}
		String showNarrationValue = attributes.getValue("showNarration");
		if (showNarrationValue != null) {
			showNarration = Boolean.parseBoolean(showNarrationValue) || "1".equals(showNarrationValue);
		}
		String showAnimationValue = attributes.getValue("showAnimation");
		if (showAnimationValue != null) {
			showAnimation = Boolean.parseBoolean(showAnimationValue) || "1".equals(showAnimationValue);
		}
		String useTimingsValue = attributes.getValue("useTimings");
		if (useTimingsValue != null) {
			useTimings = Boolean.parseBoolean(useTimingsValue) || "1".equals(useTimingsValue);
		}
	}

	/**
	 * A repeated child replaces the stored handler. An unknown name throws RuntimeException.
	 */
	@Override
	public final ElementHandler createChild(String string) {
		ElementHandler result;
		if ("present".equals(string)) {
			result = presentSlides = new EmptyElement();
		} else if ("browse".equals(string)) {
			result = browse = new ShowInfoBrowse();
		} else if ("kiosk".equals(string)) {
			result = kiosk = new ShowInfoKiosk();
		} else if ("sldAll".equals(string)) {
			result = allSlides = new EmptyElement();
		} else if ("sldRg".equals(string)) {
			result = slideRange = new SlideRange();
		} else if ("custShow".equals(string)) {
			result = customShow = new CustomShowId();
		} else if ("penClr".equals(string)) {
			result = penColor = new Color2();
		} else if ("extLst".equals(string)) {
			result = extensionList = new ExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_ShowProperties' sholdn't have child element '" + string + "'!");
		}
		return result;
	}

}
