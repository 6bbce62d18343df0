/*
 * Collects a slide id list. Each sldId child creates a SlideIdListEntry, appends it to slideIds
 * and returns it for filling, so the list order follows document order. The element has no
 * attributes to read.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class SlideIdList extends ElementHandler {
	public List<SlideIdListEntry> slideIds = new ArrayList<SlideIdListEntry>();

	@Override
	public final void readAttributes(Attributes attributes) {
	}

	@Override
	public final ElementHandler createChild(String string) {
		if ("sldId".equals(string)) {
			SlideIdListEntry result = new SlideIdListEntry();
			slideIds.add(result);
			return result;
		} else {
			// Any other child name throws RuntimeException.
			throw new RuntimeException("Element 'CT_SlideIdList' sholdn't have child element '" + string + "'!");
		}
	}

}
