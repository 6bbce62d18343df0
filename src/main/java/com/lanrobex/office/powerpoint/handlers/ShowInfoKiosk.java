/*
 * Reads the restart attribute of a kiosk show element into restartInterval and rejects every child
 * element with RuntimeException.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class ShowInfoKiosk extends ElementHandler {
	public long restartInterval = 300000;

	@Override
	public final void readAttributes(Attributes attributes) {
		String restartValue = attributes.getValue("restart");
		// Parsed as long. The field keeps 300000 when the attribute is absent, and malformed text
		// throws NumberFormatException.
		if (restartValue != null) {
			restartInterval = Long.parseLong(restartValue);
		}
	}

	@Override
	public final ElementHandler createChild(String string) {
		throw new RuntimeException("Element 'CT_ShowInfoKiosk' sholdn't have child element '" + string + "'!");
	}

}
