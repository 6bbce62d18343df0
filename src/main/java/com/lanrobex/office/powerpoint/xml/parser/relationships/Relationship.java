/*
 * Reads one relationship element into public fields: readAttributes copies its TargetMode, Target,
 * Type and Id attributes, and createChild throws for any child, so the element must be empty.
 */
package com.lanrobex.office.powerpoint.xml.parser.relationships;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Relationship extends ElementHandler {
	public String type;
	public String target;
	public String targetMode;
	public String relId;

	@Override
	public void readAttributes(Attributes attributes) {
		String tmp;
		// Only TargetMode may be absent, which leaves targetMode null; a missing Target, Type or
		// Id makes toCharArray throw NullPointerException.
		tmp = attributes.getValue("TargetMode");
		if (tmp != null)
			targetMode = new String(tmp.toCharArray());
		tmp = attributes.getValue("Target");
		target = new String(tmp.toCharArray());
		tmp = attributes.getValue("Type");
		type = new String(tmp.toCharArray());
		tmp = attributes.getValue("Id");
		relId = new String(tmp.toCharArray());
	}

	@Override
	public ElementHandler createChild(String qName) {
		throw new RuntimeException("Element 'CT_Relationship' sholdn't have child element '" + qName + "'!");
	}
}
