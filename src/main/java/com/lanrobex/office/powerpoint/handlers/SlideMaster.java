/*
 * Parses a slide master element: one preserve flag from its attributes, plus children for the
 * common slide data, colour map, layout id list, transition, timing, header and footer, text
 * styles and extensions. Each recognised child gets a new handler that is stored in its field and
 * returned for the caller to fill. The sldLayoutIdLst child in turn collects
 * SlideLayoutIdListEntry items. Unknown names throw RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.drawing.dml.ColorMapping;

import org.xml.sax.Attributes;

public final class SlideMaster extends ElementHandler {
	public CommonSlideData commonSlideData;
	public ColorMapping colorMap;
	public SlideLayoutIdList slideLayoutIdList;
	public SlideTransition transition;
	public SlideTiming timing;
	public HeaderFooter headerFooter;
	public SlideMasterTextStyles txStyles;
	public CommentExtensionList extensionList;
	// attributes
	public boolean preserve = false;

	@Override
	public final void readAttributes(Attributes attributes) {
		String preserveValue = attributes.getValue("preserve");
		if (preserveValue != null) {
			preserve = Boolean.parseBoolean(preserveValue) || "1".equals(preserveValue);
		}
	}

	@Override
	public final ElementHandler createChild(String string) {
		ElementHandler result;
		if ("cSld".equals(string)) {
			result = commonSlideData = new CommonSlideData();
		} else if ("clrMap".equals(string)) {
			result = colorMap = new ColorMapping();
		} else if ("sldLayoutIdLst".equals(string)) {
			result = slideLayoutIdList = new SlideLayoutIdList();
		} else if ("transition".equals(string)) {
			result = transition = new SlideTransition();
		} else if ("timing".equals(string)) {
			result = timing = new SlideTiming();
		} else if ("hf".equals(string)) {
			result = headerFooter = new HeaderFooter();
		} else if ("txStyles".equals(string)) {
			result = txStyles = new SlideMasterTextStyles();
		} else if ("extLst".equals(string)) {
			// extLst uses CommentExtensionList, as in Slide and SlideLayout.
			result = extensionList = new CommentExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_SlideMaster' sholdn't have child element '" + string + "'!");
		}
		return result;
	}

}
