/*
 * Gathers relationship entries: createChild makes a Relationship handler for each Relationship
 * child, appends it to the list in document order and returns it to be filled. The element itself
 * has no attributes to read.
 */
package com.lanrobex.office.powerpoint.xml.parser.relationships;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class Relationships extends ElementHandler {
	public List relationships = new ArrayList();

	@Override
	public void readAttributes(Attributes attributes) {
	}

	@Override
	public ElementHandler createChild(String qName) {
		ElementHandler e;
		if ("Relationship".equals(qName)) {
			e = new Relationship();
			relationships.add(e);
		} else {
			throw new RuntimeException("Element 'CT_Relationships' sholdn't have child element '" + qName + "'!");
		}
		return e;
	}
}
