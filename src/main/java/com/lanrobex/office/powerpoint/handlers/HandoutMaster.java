/*
 * Builds a CommonSlideData, ColorMapping, HeaderFooter or CommentExtensionList handler according
 * to the child name and keeps it in the matching field. The element has no attributes to read.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.drawing.dml.ColorMapping;
import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class HandoutMaster extends ElementHandler {
	public CommonSlideData commonSlideData;
	public ColorMapping colorMap;
	/**
	 * A HeaderFooter starts with all four flags true, so an "hf" child with no attributes still
	 * reports every flag as true.
	 */
	public HeaderFooter headerFooter;
	public CommentExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("cSld".equals(name)) {
			ret = commonSlideData = new CommonSlideData();
		} else if ("clrMap".equals(name)) {
			ret = colorMap = new ColorMapping();
		} else if ("hf".equals(name)) {
			ret = headerFooter = new HeaderFooter();
		} else if ("extLst".equals(name)) {
			ret = extensionList = new CommentExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_HandoutMaster' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
