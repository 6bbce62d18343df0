/*
 * Dispatches child elements by name: dgm builds an AnimationDgmElement and chart an
 * AnimationChartElement, each stored in its field and returned, while other names throw.
 * Attributes are ignored.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class AnimationElementChoice extends ElementHandler {
	
	public AnimationDgmElement diagram;
	public AnimationChartElement chart;
	
	public AnimationElementChoice() { }
	
	@Override
	public final void readAttributes(Attributes attrs) {
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler result;
		// Both fields can end up set if both children appear, and a repeated name replaces the
		// earlier handler with a fresh one.
		if ("dgm".equals(name)) {
			result = diagram = new AnimationDgmElement();
		}
		else if ("chart".equals(name)) {
			result = chart = new AnimationChartElement();
		}
		else {
			throw new RuntimeException(
					"Element 'CT_AnimationElementChoice' sholdn't have child element '"
					+ name + "'!");
		}
		return result;
	}
	
}
