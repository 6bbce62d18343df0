/*
 * Collects fill styles into a single list. Each child of any of the six fill kinds becomes a new
 * handler that is appended to fills and returned, so entries keep document order across kinds.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class FillStyleList extends ElementHandler {
	/**
	 * Entries of different classes share this raw list, so a reader must check each entry's class
	 * to tell its kind. For example, children solidFill then gradFill give a SolidFill at index 0
	 * and a GradientFillProperties at index 1.
	 */
	public List fills = new ArrayList();

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String ns) {
		ElementHandler handler;
		if ("noFill".equals(ns)) {
			NoFillProperties child = new NoFillProperties();
			fills.add(child);
			handler = child;
		} else if ("solidFill".equals(ns)) {
			SolidFill child = new SolidFill();
			fills.add(child);
			handler = child;
		} else if ("gradFill".equals(ns)) {
			GradientFillProperties child = new GradientFillProperties();
			fills.add(child);
			handler = child;
		} else if ("blipFill".equals(ns)) {
			BlipFillProperties child = new BlipFillProperties();
			fills.add(child);
			handler = child;
		} else if ("pattFill".equals(ns)) {
			PatternFillProperties child = new PatternFillProperties();
			fills.add(child);
			handler = child;
		} else if ("grpFill".equals(ns)) {
			GroupFillProperties child = new GroupFillProperties();
			fills.add(child);
			handler = child;
		} else {
			// Any other child name throws.
			throw new RuntimeException(
					"Element 'CT_FillStyleList' sholdn't have child element '"
							+ ns + "'!");
		}
		return handler;
	}
}
