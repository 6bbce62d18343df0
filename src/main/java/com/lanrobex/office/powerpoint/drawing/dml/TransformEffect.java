/*
 * Reads six optional transform attributes: scales and skews as ints, translations as longs.
 * Defaults are 100000 for both scales and 0 for the rest, kept for any absent attribute; child
 * elements are rejected.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TransformEffect extends ElementHandler {
	
	public int scaleX;
	public int scaleY;
	public int skewX;
	public int skewY;
	public long translateX;
	public long translateY;
	
	public TransformEffect() {
		this.scaleX = 100000;
		this.scaleY = 100000;
		this.skewX = 0;
		this.skewY = 0;
		this.translateX = 0L;
		this.translateY = 0L;
	}
	
	@Override
	public final void readAttributes(Attributes attrs) {
		String sValue;
		sValue = attrs.getValue("sx");
		if (sValue != null) {
			// Example: sx="200000" with no sy yields scaleX 200000 and scaleY 100000.
			this.scaleX = Integer.parseInt(sValue);
		}
		sValue = attrs.getValue("sy");
		if (sValue != null) {
			this.scaleY = Integer.parseInt(sValue);
		}
		sValue = attrs.getValue("kx");
		if (sValue != null) {
			this.skewX = Integer.parseInt(sValue);
		}
		sValue = attrs.getValue("ky");
		if (sValue != null) {
			this.skewY = Integer.parseInt(sValue);
		}
		sValue = attrs.getValue("tx");
		if (sValue != null) {
			// Translations use Long.parseLong, so they accept values outside int range that would
			// make Integer.parseInt throw.
			this.translateX = Long.parseLong(sValue);
		}
		sValue = attrs.getValue("ty");
		if (sValue != null) {
			this.translateY = Long.parseLong(sValue);
		}
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		throw new RuntimeException(
				"Element 'CT_TransformEffect' sholdn't have child element '"
				+ name + "'!");
	}
	
}
