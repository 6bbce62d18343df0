/*
 * Gathers slide relationship entries in document order. Each sld child creates a
 * SlideRelationshipEntry, appends it to relationships and returns it so it can be filled.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class SlideRelationshipList extends ElementHandler {
	public List<SlideRelationshipEntry> relationships = new ArrayList<SlideRelationshipEntry>();

	@Override
	public final void readAttributes(Attributes attr) {
	}

	@Override
	public final ElementHandler createChild(String uri) {
		ElementHandler handler;
		if ("sld".equals(uri)) {
			SlideRelationshipEntry entry = new SlideRelationshipEntry();
			handler = entry;
			// Duplicates are not merged; every sld element adds one more entry.
			relationships.add(entry);
		} else {
			throw new RuntimeException(
					"Element 'CT_SlideRelationshipList' sholdn't have child element '"
							+ uri + "'!");
		}
		return handler;
	}
}
