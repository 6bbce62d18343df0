/*
 * Chooses between spcPct and spcPts children, creating a TextSpacingPercent or TextSpacingPoint,
 * storing it and returning it; other names throw and no attributes are read.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TextSpacing extends ElementHandler {
	
	public TextSpacingPercent percent;
	public TextSpacingPoint points;
	
	public TextSpacing() { }
	
	@Override
	public final void readAttributes(Attributes attrs) {
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler result;
		// Nothing stops both children from appearing, in which case both fields are set; a
		// repeated name replaces the earlier handler.
		if ("spcPct".equals(name)) {
			result = percent = new TextSpacingPercent();
		}
		else if ("spcPts".equals(name)) {
			result = points = new TextSpacingPoint();
		}
		else {
			throw new RuntimeException(
					"Element 'CT_TextSpacing' sholdn't have child element '"
					+ name + "'!");
		}
		return result;
	}
	
}
