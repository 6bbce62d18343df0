/*
 * Reads bld as text and rev as a boolean over constructor defaults, leaving each default when its
 * attribute is missing; any child element causes a RuntimeException.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class AnimationDgmBuildProperties extends ElementHandler {
	
	public String build;
	public boolean reverse;
	
	public AnimationDgmBuildProperties() {
		this.build = "allAtOnce";
		this.reverse = false;
	}
	
	@Override
	public final void readAttributes(Attributes attrs) {
		String sValue;
		sValue = attrs.getValue("bld");
		if (sValue != null) {
			this.build = new String(sValue);
		}
		sValue = attrs.getValue("rev");
		if (sValue != null) {
			// "true" in any case or "1" sets reverse; any other present value, for example "0",
			// sets it false.
			this.reverse = Boolean.parseBoolean(sValue) || "1".equals(sValue);
		}
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_AnimationDgmBuildProperties' sholdn't have child element '"
				+ name + "'!");
	}
	
}
