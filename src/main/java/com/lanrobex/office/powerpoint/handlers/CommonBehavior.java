/*
 * Builds handlers for up to three different children and keeps each in its own field. It reads no
 * attributes, and an unknown child name throws.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;

import org.xml.sax.Attributes;

public final class CommonBehavior extends ElementHandler {
	public TimeNode timeNode;
	public TimeTargetElement target;
	public XmlElementNode attributeNames;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		// Each branch overwrites its field, so a repeated child name keeps only the last handler
		// built.
		if ("cTn".equals(name)) {
			ret = timeNode = new TimeNode();
		} else if ("tgtEl".equals(name)) {
			ret = target = new TimeTargetElement();
		} else if ("attrNameLst".equals(name)) {
			ret = attributeNames = new XmlElementNode();
		} else {
			throw new RuntimeException("Element 'CT_TLCommonBehaviorData' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
