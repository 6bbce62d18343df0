/*
 * Stores up to four kinds of children in separate fields. Nothing here stops "sldAll", "sldRg" and
 * "custShow" from appearing together; each one just fills its own field.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;

import org.xml.sax.Attributes;

public final class HtmlPublishProperties extends ElementHandler {
	public XmlElementNode allSlides;
	public SlideRange slideRange;
	public CustomShowId customShow;
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("sldAll".equals(name)) {
			ret = allSlides = new XmlElementNode();
		} else if ("sldRg".equals(name)) {
			// SlideRange parses both "st" and "end" unconditionally, so a "sldRg" child missing
			// either attribute fails in its readAttributes.
			ret = slideRange = new SlideRange();
		} else if ("custShow".equals(name)) {
			ret = customShow = new CustomShowId();
		} else if ("extLst".equals(name)) {
			ret = extensionList = new ExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_HtmlPublishProperties' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
