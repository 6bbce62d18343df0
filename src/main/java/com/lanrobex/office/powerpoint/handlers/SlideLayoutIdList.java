/*
 * Collects a layout id list. Each sldLayoutId child creates a SlideLayoutIdListEntry, appends it
 * to slideLayoutIds in document order and returns it for the caller to fill. It reads no
 * attributes.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class SlideLayoutIdList extends ElementHandler {
	public List<SlideLayoutIdListEntry> slideLayoutIds = new ArrayList<SlideLayoutIdListEntry>();

	@Override
	public final void readAttributes(Attributes attributes) {
	}

	@Override
	public final ElementHandler createChild(String string) {
		if ("sldLayoutId".equals(string)) {
			SlideLayoutIdListEntry result = new SlideLayoutIdListEntry();
			slideLayoutIds.add(result);
			return result;
		} else {
			// Any other child name throws RuntimeException, so an empty list means no sldLayoutId
			// element appeared.
			throw new RuntimeException("Element 'CT_SlideLayoutIdList' sholdn't have child element '" + string + "'!");
		}
	}

}
