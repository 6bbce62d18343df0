/*
 * Reads an animate behavior. The by, from, to, calculation mode and value type attributes are kept
 * as raw strings. The common behavior and the list of animated values arrive as child handlers
 * from createChild.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimateBehavior extends ElementHandler {
	/**
	 * Null means the attribute was absent; these fields have no defaults.
	 */
	public String by;
	public String from;
	public String to;
	public String calcMode;
	public String valueType;
	public CommonBehavior commonBehavior;
	public TimeAnimateValueList valueList;

	@Override
	public final void readAttributes(Attributes attr) {
		String value = attr.getValue("by");
		if (value != null) {
			by = new String(value);
		}
		value = attr.getValue("from");
		if (value != null) {
			from = new String(value);
		}
		value = attr.getValue("to");
		if (value != null) {
			to = new String(value);
		}
		value = attr.getValue("calcmode");
		if (value != null) {
			calcMode = new String(value);
		}
		value = attr.getValue("valueType");
		if (value != null) {
			valueType = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		ElementHandler handler;
		// A repeated cBhvr or tavLst child replaces the earlier handler; any other name throws.
		if ("cBhvr".equals(uri)) {
			commonBehavior = new CommonBehavior();
			handler = commonBehavior;
		} else if ("tavLst".equals(uri)) {
			valueList = new TimeAnimateValueList();
			handler = valueList;
		} else {
			throw new RuntimeException(
					"Element 'CT_TLAnimateBehavior' sholdn't have child element '"
							+ uri + "'!");
		}
		return handler;
	}
}
