/*
 * Reads a motion animation. Origin, path, path edit mode and point types are kept as raw strings,
 * and the rotation angle is parsed as an int. Child elements supply the common behavior plus four
 * TLAnimatePoint handlers for by, from, to and the rotation center.
 */
package com.lanrobex.office.powerpoint.handlers;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class TLAnimateMotionBehavior extends ElementHandler {
	public String origin;
	public String path;
	public String pathEditMode;
	/**
	 * Stays 0 when rAng is absent, which looks the same as an explicit angle of 0.
	 */
	public int rotationAngle;
	public String pointTypes;
	public CommonBehavior commonBehavior;
	public TLAnimatePoint by;
	public TLAnimatePoint from;
	public TLAnimatePoint to;
	public TLAnimatePoint rotationCenter;

	@Override
	public final void readAttributes(Attributes attr) {
		String value = attr.getValue("origin");
		if (value != null) {
			origin = new String(value);
		}
		value = attr.getValue("path");
		if (value != null) {
			path = new String(value);
		}
		value = attr.getValue("pathEditMode");
		if (value != null) {
			pathEditMode = new String(value);
		}
		value = attr.getValue("rAng");
		if (value != null) {
			// Non-numeric or out-of-range text makes Integer.parseInt throw NumberFormatException.
			rotationAngle = Integer.parseInt(value);
		}
		value = attr.getValue("ptsTypes");
		if (value != null) {
			pointTypes = new String(value);
		}
	}

	@Override
	public final ElementHandler createChild(String uri) {
		ElementHandler handler;
		// The four point children share one handler type and differ only in the field they fill; a
		// repeat overwrites that field.
		if ("cBhvr".equals(uri)) {
			commonBehavior = new CommonBehavior();
			handler = commonBehavior;
		} else if ("by".equals(uri)) {
			by = new TLAnimatePoint();
			handler = by;
		} else if ("from".equals(uri)) {
			from = new TLAnimatePoint();
			handler = from;
		} else if ("to".equals(uri)) {
			to = new TLAnimatePoint();
			handler = to;
		} else if ("rCtr".equals(uri)) {
			rotationCenter = new TLAnimatePoint();
			handler = rotationCenter;
		} else {
			throw new RuntimeException(
					"Element 'CT_TLAnimateMotionBehavior' sholdn't have child element '"
							+ uri + "'!");
		}
		return handler;
	}
}
