/*
 * Captures bld as text and animBg as a boolean, each starting from a constructor default that an
 * absent attribute leaves in place; child elements are rejected.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class AnimationChartBuildProperties extends ElementHandler {
	
	public String build;
	public boolean animatedBackground;
	
	public AnimationChartBuildProperties() {
		this.build = "allAtOnce";
		this.animatedBackground = true;
	}
	
	@Override
	public final void readAttributes(Attributes attrs) {
		String sValue;
		sValue = attrs.getValue("bld");
		if (sValue != null) {
			// bld is copied as it stands, with no check against a set of allowed names.
			this.build = new String(sValue);
		}
		sValue = attrs.getValue("animBg");
		if (sValue != null) {
			// Accepts "true" in any letter case, or "1"; any other present value, such as "0" or
			// "false", clears the flag.
			this.animatedBackground = Boolean.parseBoolean(sValue) || "1".equals(sValue);
		}
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_AnimationChartBuildProperties' sholdn't have child element '"
				+ name + "'!");
	}
	
}
