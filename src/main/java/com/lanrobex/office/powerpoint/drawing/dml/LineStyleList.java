/*
 * Collects line style entries: each ln child becomes a new LineProperties appended to lineStyles,
 * and any other child is rejected.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class LineStyleList extends ElementHandler {

	/**
	 * Holds the entries in document order and stays empty when the element has no ln children.
	 */
	public List lineStyles = new ArrayList();

	@Override
	public void readAttributes(Attributes attributes) {

	}

	@Override
	public ElementHandler createChild(String name) {
		ElementHandler instance;
		if ("ln".equals(name)) {
			instance = new LineProperties();
			lineStyles.add(instance);
		} else {
			throw new RuntimeException(
					"Element 'CT_LineStyleList' sholdn't have child element '"
							+ name + "'!");
		}
		return instance;
	}
}
