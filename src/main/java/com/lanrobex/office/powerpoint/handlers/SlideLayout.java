/*
 * Parses a slide layout element. Its six attributes go into flags and strings. Its children become
 * handlers for the common slide data, colour-map override, transition, timing, header and footer,
 * and extensions. createChild stores each new handler in its field and returns it for the caller
 * to fill. A repeated child replaces the earlier one, and unknown names throw RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.drawing.dml.ColorMappingOverride;

import org.xml.sax.Attributes;

public final class SlideLayout extends ElementHandler {
	public CommonSlideData commonSlideData;
	public ColorMappingOverride colorMapOverride;
	public SlideTransition transition;
	public SlideTiming timing;
	public HeaderFooter headerFooter;
	public CommentExtensionList extensionList;
	// attributes
	public boolean showMasterShapes = true;
	public boolean showMasterPlaceholderAnimations = true;
	/**
	 * matchingName has no default and stays null when its attribute is absent, unlike layoutType,
	 * which defaults to "cust".
	 */
	public String matchingName;
	public String layoutType = "cust";
	public boolean preserve = false;
	public boolean userDrawn = false;

	@Override
	public final void readAttributes(Attributes attributes) {
		// Both master-related flags default to true. A present attribute keeps a flag true only
		// for "true" in any case or "1".
		String showMasterShapesValue = attributes.getValue("showMasterSp");
		if (showMasterShapesValue != null) {
			showMasterShapes = Boolean.parseBoolean(showMasterShapesValue) || "1".equals(showMasterShapesValue);
		}
		String showMasterPlaceholderAnimationsValue = attributes.getValue("showMasterPhAnim");
		if (showMasterPlaceholderAnimationsValue != null) {
			showMasterPlaceholderAnimations = Boolean.parseBoolean(showMasterPlaceholderAnimationsValue) || "1".equals(showMasterPlaceholderAnimationsValue);
		}
		String matchingNameValue = attributes.getValue("matchingName");
		if (matchingNameValue != null) {
			matchingName = new String(matchingNameValue);
		}
		// The type attribute is stored as given in layoutType, without any check against known
		// layout kinds.
		String typeValue = attributes.getValue("type");
		if (typeValue != null) {
			layoutType = new String(typeValue);
		}
		// preserve and userDrawn default to false and become true only for "true" in any case or
		// "1".
		String preserveValue = attributes.getValue("preserve");
		if (preserveValue != null) {
			preserve = Boolean.parseBoolean(preserveValue) || "1".equals(preserveValue);
		}
		String userDrawnValue = attributes.getValue("userDrawn");
		if (userDrawnValue != null) {
			userDrawn = Boolean.parseBoolean(userDrawnValue) || "1".equals(userDrawnValue);
		}
	}

	/**
	 * hf is accepted here, but AlternateContent is not: it falls through to the exception.
	 */
	@Override
	public final ElementHandler createChild(String string) {
		ElementHandler result;
		if ("cSld".equals(string)) {
			result = commonSlideData = new CommonSlideData();
		} else if ("clrMapOvr".equals(string)) {
			result = colorMapOverride = new ColorMappingOverride();
		} else if ("transition".equals(string)) {
			result = transition = new SlideTransition();
		} else if ("timing".equals(string)) {
			result = timing = new SlideTiming();
		} else if ("hf".equals(string)) {
			result = headerFooter = new HeaderFooter();
		} else if ("extLst".equals(string)) {
			result = extensionList = new CommentExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_SlideLayout' sholdn't have child element '" + string + "'!");
		}
		return result;
	}

}
