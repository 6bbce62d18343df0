/*
 * Reads six optional tiling attributes: two offsets as longs, two scales as ints, and flip and
 * algn as text. Each field keeps its initial value when its attribute is absent, and child
 * elements are rejected.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TileInfoProperties extends ElementHandler {
	
	public long offsetX;
	public long offsetY;
	/**
	 * Scales start at 100000 through field initializers, while offsets start at 0 and flip and
	 * alignment at null; sx="50000" alone gives scaleX 50000 and scaleY 100000.
	 */
	public int scaleX = 100000;
	public int scaleY = 100000;
	public String flip;
	public String alignment;
	
	public TileInfoProperties() { }
	
	@Override
	public final void readAttributes(Attributes attrs) {
		String sValue;
		sValue = attrs.getValue("tx");
		if (sValue != null) {
			this.offsetX = Long.parseLong(sValue);
		}
		sValue = attrs.getValue("ty");
		if (sValue != null) {
			this.offsetY = Long.parseLong(sValue);
		}
		sValue = attrs.getValue("sx");
		if (sValue != null) {
			this.scaleX = Integer.parseInt(sValue);
		}
		sValue = attrs.getValue("sy");
		if (sValue != null) {
			this.scaleY = Integer.parseInt(sValue);
		}
		sValue = attrs.getValue("flip");
		if (sValue != null) {
			this.flip = new String(sValue);
		}
		sValue = attrs.getValue("algn");
		if (sValue != null) {
			this.alignment = new String(sValue);
		}
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_TileInfoProperties' sholdn't have child element '"
				+ name + "'!");
	}
	
}
