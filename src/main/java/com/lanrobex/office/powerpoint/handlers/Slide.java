/*
 * Builds a slide's parsed form: three display flags from attributes, and through createChild,
 * handlers for the common slide data, colour-map override, transition, timing and extensions.
 * AlternateContent children are handled differently from the rest. Each one gets a generic
 * XmlElementNode that is appended to alternateContents. Every occurrence is therefore kept in
 * document order, where for the other children the last one replaces earlier ones.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;
import com.lanrobex.office.powerpoint.drawing.dml.ColorMappingOverride;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class Slide extends ElementHandler {
	public CommonSlideData commonSlideData;
	public ColorMappingOverride colorMapOverride;
	public SlideTransition transition;
	public SlideTiming timing;
	/**
	 * Initialised empty, so callers can iterate it without a null check when no AlternateContent
	 * appears.
	 */
	public List<ElementHandler> alternateContents = new ArrayList<ElementHandler>();
	public CommentExtensionList extensionList;
	// attributes
	public boolean showMasterShapes = true;
	public boolean showMasterPlaceholderAnimations = true;
	public boolean show = true;

	@Override
	public final void readAttributes(Attributes attributes) {
		// All three flags default to true. A present attribute keeps a flag true only for "true"
		// in any case or "1".
		String showMasterShapesValue = attributes.getValue("showMasterSp");
		if (showMasterShapesValue != null) {
			showMasterShapes = Boolean.parseBoolean(showMasterShapesValue) || "1".equals(showMasterShapesValue);
		}
		String showMasterPlaceholderAnimationsValue = attributes.getValue("showMasterPhAnim");
		if (showMasterPlaceholderAnimationsValue != null) {
			showMasterPlaceholderAnimations = Boolean.parseBoolean(showMasterPlaceholderAnimationsValue) || "1".equals(showMasterPlaceholderAnimationsValue);
		}
		String showValue = attributes.getValue("show");
		if (showValue != null) {
			show = Boolean.parseBoolean(showValue) || "1".equals(showValue);
		}
	}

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
		} else if ("extLst".equals(string)) {
			result = extensionList = new CommentExtensionList();
		} else if ("AlternateContent".equals(string)) {
			result = new XmlElementNode();
			alternateContents.add(result);
		} else {
			// Names are matched exactly. Anything else throws RuntimeException.
			throw new RuntimeException("Element 'CT_Slide' sholdn't have child element '" + string + "'!");
		}
		return result;
	}

}
