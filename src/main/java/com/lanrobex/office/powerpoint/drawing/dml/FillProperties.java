/*
 * Holds a fill description with one field per fill kind: noFill, solidFill, gradFill, blipFill,
 * pattFill and grpFill. createChild creates the handler for the named child, stores it and returns
 * it. No attributes are read.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class FillProperties extends ElementHandler {
	public NoFillProperties noFill;
	public SolidFill solidFill;
	public GradientFillProperties gradFill;
	public BlipFillProperties blipFill;
	public PatternFillProperties pattFill;
	public GroupFillProperties grpFill;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String ns) {
		ElementHandler handler;
		// Fields for kinds not present remain null, and a second child of the same kind replaces
		// the first. Names outside the six throw an unchecked exception naming the offending
		// child.
		if ("noFill".equals(ns)) {
			noFill = new NoFillProperties();
			handler = noFill;
		} else if ("solidFill".equals(ns)) {
			solidFill = new SolidFill();
			handler = solidFill;
		} else if ("gradFill".equals(ns)) {
			gradFill = new GradientFillProperties();
			handler = gradFill;
		} else if ("blipFill".equals(ns)) {
			blipFill = new BlipFillProperties();
			handler = blipFill;
		} else if ("pattFill".equals(ns)) {
			pattFill = new PatternFillProperties();
			handler = pattFill;
		} else if ("grpFill".equals(ns)) {
			grpFill = new GroupFillProperties();
			handler = grpFill;
		} else {
			throw new RuntimeException(
					"Element 'CT_FillProperties' sholdn't have child element '"
							+ ns + "'!");
		}
		return handler;
	}
}
