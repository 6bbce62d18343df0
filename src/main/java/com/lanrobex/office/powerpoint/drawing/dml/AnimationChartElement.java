/*
 * Reads two optional indexes and a required bldStep text from attributes; the element has no
 * children, so createChild always throws.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class AnimationChartElement extends ElementHandler {
	
	public int seriesIndex;
	public int categoryIndex;
	public String buildStep;
	
	public AnimationChartElement() {
		// Both indexes stay -1 unless their attribute is present, so seriesIdx="2" alone gives
		// seriesIndex 2 and categoryIndex -1.
		this.seriesIndex = -1;
		this.categoryIndex = -1;
	}
	
	@Override
	public final void readAttributes(Attributes attrs) {
		String sValue;
		sValue = attrs.getValue("seriesIdx");
		if (sValue != null) {
			this.seriesIndex = Integer.parseInt(sValue);
		}
		sValue = attrs.getValue("categoryIdx");
		if (sValue != null) {
			this.categoryIndex = Integer.parseInt(sValue);
		}
		sValue = attrs.getValue("bldStep");
		// bldStep has no null check, so an element without it makes new String(null) throw
		// NullPointerException.
		this.buildStep = new String(sValue);
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_AnimationChartElement' sholdn't have child element '"
				+ name + "'!");
	}
	
}
