/*
 * Keeps six optional adjust-handle attributes, gdRefX, minX, maxX, gdRefY, minY and maxY, as raw
 * strings and builds an AdjPoint2D from a pos child. Fields stay null when their attribute is
 * absent, and any other child throws.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class XYAdjustHandle extends ElementHandler {
	
	public String guideRefX;
	/**
	 * min and max are stored as text, not numbers, so no parsing error can occur here whatever
	 * they hold.
	 */
	public String minX;
	public String maxX;
	public String guideRefY;
	public String minY;
	public String maxY;
	public AdjPoint2D position;
	
	public XYAdjustHandle() { }
	
	@Override
	public final void readAttributes(Attributes attrs) {
		String sValue;
		sValue = attrs.getValue("gdRefX");
		if (sValue != null) {
			this.guideRefX = new String(sValue);
		}
		sValue = attrs.getValue("minX");
		if (sValue != null) {
			this.minX = new String(sValue);
		}
		sValue = attrs.getValue("maxX");
		if (sValue != null) {
			this.maxX = new String(sValue);
		}
		sValue = attrs.getValue("gdRefY");
		if (sValue != null) {
			this.guideRefY = new String(sValue);
		}
		sValue = attrs.getValue("minY");
		if (sValue != null) {
			this.minY = new String(sValue);
		}
		sValue = attrs.getValue("maxY");
		if (sValue != null) {
			this.maxY = new String(sValue);
		}
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler result;
		if ("pos".equals(name)) {
			// position stays null until a pos child is met; a second pos replaces the first.
			result = this.position = new AdjPoint2D();
		}
		else {
			throw new RuntimeException(
					"Element 'CT_XYAdjustHandle' sholdn't have child element '"
					+ name + "'!");
		}
		return result;
	}
	
}
