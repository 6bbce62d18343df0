/*
 * Builds the ordered list of dash stops: each "ds" child becomes a new DashStop, which is appended
 * to stops and returned as the child's handler.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public final class DashStopList extends ElementHandler {
	public List stops = new ArrayList();

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String ns) {
		ElementHandler handler;
		if ("ds".equals(ns)) {
			DashStop child = new DashStop();
			stops.add(child);
			handler = child;
		} else {
			// Any other child name throws, naming the element type in the message.
			throw new RuntimeException(
					"Element 'CT_DashStopList' sholdn't have child element '"
							+ ns + "'!");
		}
		return handler;
	}
}
