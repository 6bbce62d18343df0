/*
 * Stores the id and bldStep attributes as strings, keeping the constructor defaults for whichever
 * is absent; it accepts no child elements.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class AnimationDgmElement extends ElementHandler {
	
	public String elementId;
	public String buildStep;
	
	public AnimationDgmElement() {
		// Both defaults are overwritten by any present attribute with no check of its format, so
		// id="abc" is stored as given.
		this.elementId = "{00000000-0000-0000-0000-000000000000}";
		this.buildStep = "sp";
	}
	
	@Override
	public final void readAttributes(Attributes attrs) {
		String sValue;
		sValue = attrs.getValue("id");
		if (sValue != null) {
			this.elementId = new String(sValue);
		}
		sValue = attrs.getValue("bldStep");
		if (sValue != null) {
			this.buildStep = new String(sValue);
		}
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_AnimationDgmElement' sholdn't have child element '"
				+ name + "'!");
	}
	
}
