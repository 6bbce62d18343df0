/*
 * Collects the children of a time node: start and end condition lists, an endSync condition, an
 * iterate node, and the two time node lists childTnLst and subTnLst. Attributes are ignored.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;
import com.lanrobex.office.powerpoint.parser.XmlElementNode;

import org.xml.sax.Attributes;

public final class TimeNode extends ElementHandler {
	public TimeConditionList startConditions;
	public TimeConditionList endConditions;
	public TimeCondition endSync;
	public XmlElementNode iterate;
	public TimeNodeList children;
	public TimeNodeList subNodes;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler ret;
		if ("stCondLst".equals(name)) {
			ret = startConditions = new TimeConditionList();
		} else if ("endCondLst".equals(name)) {
			ret = endConditions = new TimeConditionList();
		} else if ("endSync".equals(name)) {
			ret = endSync = new TimeCondition();
		} else if ("iterate".equals(name)) {
			ret = iterate = new XmlElementNode();
		} else if ("childTnLst".equals(name)) {
			ret = children = new TimeNodeList();
		} else if ("subTnLst".equals(name)) {
			ret = subNodes = new TimeNodeList();
		} else {
			throw new RuntimeException("Element 'CT_TLCommonTimeNodeData' sholdn't have child element '" + name + "'!");
		}
		return ret;
	}
}
