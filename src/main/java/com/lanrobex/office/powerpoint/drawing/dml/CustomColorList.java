/*
 * Gathers each "custClr" child into customColors as a new CustomColor handler, in document order;
 * no attributes are read.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class CustomColorList extends ElementHandler {
	public List customColors = new ArrayList();

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String ns) {
		ElementHandler handler;
		if ("custClr".equals(ns)) {
			CustomColor child = new CustomColor();
			customColors.add(child);
			handler = child;
		} else {
			// Only "custClr" is accepted, and any other child name throws an unchecked exception
			// instead of being skipped.
			throw new RuntimeException(
					"Element 'CT_CustomColorList' sholdn't have child element '"
							+ ns + "'!");
		}
		return handler;
	}
}
