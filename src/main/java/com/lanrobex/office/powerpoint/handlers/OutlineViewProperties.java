/*
 * Keeps one handler per child kind: CommonViewProperties for "cViewPr", a generic XmlElementNode
 * for "sldLst" and an ExtensionList for "extLst". It reads no attributes.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;

import org.xml.sax.Attributes;

public final class OutlineViewProperties extends ElementHandler {
	public CommonViewProperties commonViewProperties;
	public XmlElementNode slides;
	public ExtensionList extensionList;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("cViewPr".equals(name)) {
			ret = commonViewProperties = new CommonViewProperties();
		} else if ("sldLst".equals(name)) {
			// The "sldLst" child is kept whole as one XmlElementNode; this class does not split it
			// into separate entries.
			ret = slides = new XmlElementNode();
		} else if ("extLst".equals(name)) {
			ret = extensionList = new ExtensionList();
		} else {
			throw new RuntimeException("Element 'CT_OutlineViewProperties' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
