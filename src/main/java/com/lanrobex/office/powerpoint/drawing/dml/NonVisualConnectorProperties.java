/*
 * Parses non-visual connector properties. The element has no attributes, and createChild stores
 * the cxnSpLocks, stCxn, endCxn and extLst children in one field each and returns the new handler.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class NonVisualConnectorProperties extends ElementHandler {

	public ConnectorLocking connectionLocks;
	public Connection startConnection;
	public Connection endConnection;
	public OfficeArtExtensionList extensionList;

	@Override
	public void readAttributes(Attributes attributes) {

	}

	@Override
	public ElementHandler createChild(String name) {
		ElementHandler instance;
		if ("cxnSpLocks".equals(name)) {
			instance = new ConnectorLocking();
			connectionLocks = (ConnectorLocking) instance;
		} else if ("stCxn".equals(name)) {
			instance = new Connection();
			// stCxn and endCxn share the Connection type, so the child name alone decides whether
			// a handler becomes the start or the end, and a repeat replaces the earlier one.
			startConnection = (Connection) instance;
		} else if ("endCxn".equals(name)) {
			instance = new Connection();
			endConnection = (Connection) instance;
		} else if ("extLst".equals(name)) {
			instance = new OfficeArtExtensionList();
			extensionList = (OfficeArtExtensionList) instance;
		} else {
			throw new RuntimeException(
					"Element 'CT_NonVisualConnectorProperties' sholdn't have child element '"
							+ name + "'!");
		}
		return instance;
	}
}
