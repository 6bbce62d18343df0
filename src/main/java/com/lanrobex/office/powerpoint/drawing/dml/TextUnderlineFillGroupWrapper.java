/*
 * Accepts the fill child elements noFill, solidFill, gradFill, blipFill, pattFill and grpFill,
 * building the matching handler, storing it in its own field and returning it. It reads no
 * attributes, and any other child name raises a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TextUnderlineFillGroupWrapper extends ElementHandler {
	
	public NoFillProperties noFill;
	public SolidFill solidFill;
	public GradientFillProperties gradFill;
	public BlipFillProperties blipFill;
	public PatternFillProperties pattFill;
	public GroupFillProperties grpFill;
	
	public TextUnderlineFillGroupWrapper() { }
	
	@Override
	public final void readAttributes(Attributes attrs) {
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler result;
		// Each name maps to exactly one field; the others are not cleared, so several fills may be
		// set if the input holds several, and a repeated name replaces the earlier handler.
		if ("noFill".equals(name)) {
			result = noFill = new NoFillProperties();
		}
		else if ("solidFill".equals(name)) {
			result = solidFill = new SolidFill();
		}
		else if ("gradFill".equals(name)) {
			result = gradFill = new GradientFillProperties();
		}
		else if ("blipFill".equals(name)) {
			result = blipFill = new BlipFillProperties();
		}
		else if ("pattFill".equals(name)) {
			result = pattFill = new PatternFillProperties();
		}
		else if ("grpFill".equals(name)) {
			result = grpFill = new GroupFillProperties();
		}
		else {
			throw new RuntimeException(
					"Element 'CT_TextUnderlineFillGroupWrapper' sholdn't have child element '"
					+ name + "'!");
		}
		return result;
	}
	
}
