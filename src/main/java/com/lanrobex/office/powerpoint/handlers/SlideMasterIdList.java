/*
 * Collects slide master entries. Each sldMasterId child creates a SlideMasterIdEntry, appends it
 * to slideMasterIds in document order and returns it for the caller to fill. It reads no
 * attributes and throws RuntimeException for any other child.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class SlideMasterIdList extends ElementHandler {
	/**
	 * Starts empty, so an element with no entries yields an empty list, not null.
	 */
	public List<SlideMasterIdEntry> slideMasterIds = new ArrayList<SlideMasterIdEntry>();

	@Override
	public final void readAttributes(Attributes attributes) {
	}

	@Override
	public final ElementHandler createChild(String string) {
		if ("sldMasterId".equals(string)) {
			SlideMasterIdEntry result = new SlideMasterIdEntry();
			slideMasterIds.add(result);
			return result;
		} else {
			throw new RuntimeException("Element 'CT_SlideMasterIdList' sholdn't have child element '" + string + "'!");
		}
	}

}
