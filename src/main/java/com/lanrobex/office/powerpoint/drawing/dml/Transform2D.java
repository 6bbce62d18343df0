/*
 * Parses rotation and horizontal and vertical flip flags from attributes and builds an offset and
 * extents from the off and ext children. Rotation defaults to 0 and both flags to false; other
 * child names throw.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class Transform2D extends ElementHandler {
	
	public Point2D offset;
	public PositiveSize2D extents;
	public int rotation;
	public boolean flipHorizontal;
	public boolean flipVertical;
	
	public Transform2D() {
		this.rotation = 0;
		this.flipHorizontal = false;
		this.flipVertical = false;
	}
	
	@Override
	public final void readAttributes(Attributes attrs) {
		String sValue;
		sValue = attrs.getValue("rot");
		if (sValue != null) {
			this.rotation = Integer.parseInt(sValue);
		}
		sValue = attrs.getValue("flipH");
		if (sValue != null) {
			// "1" or "true" in any case sets the flag; any other present value such as "0" clears
			// it.
			this.flipHorizontal = Boolean.parseBoolean(sValue) || "1".equals(sValue);
		}
		sValue = attrs.getValue("flipV");
		if (sValue != null) {
			this.flipVertical = Boolean.parseBoolean(sValue) || "1".equals(sValue);
		}
	}
	
	@Override
	public final ElementHandler createChild(String name) {
		ElementHandler result;
		if ("off".equals(name)) {
			// Children are optional; offset or extents stays null if its child element never
			// appears, and a repeated one replaces the earlier handler.
			result = offset = new Point2D();
		}
		else if ("ext".equals(name)) {
			result = extents = new PositiveSize2D();
		}
		else {
			throw new RuntimeException(
					"Element 'CT_Transform2D' sholdn't have child element '"
					+ name + "'!");
		}
		return result;
	}
	
}
