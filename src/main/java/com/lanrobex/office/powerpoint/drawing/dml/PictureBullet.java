/*
 * Holds the single blip child of a picture bullet; it reads no attributes, and any child not named
 * blip throws.
 */
package com.lanrobex.office.powerpoint.drawing.dml;

import com.lanrobex.office.powerpoint.parser.ElementHandler;

import org.xml.sax.Attributes;

public final class PictureBullet extends ElementHandler {
	public Blip blip;

	@Override
	public final void readAttributes(Attributes attrs) {
	}

	@Override
	public final ElementHandler createChild(String name) {
		if (!"blip".equals(name)) {
			throw new RuntimeException("Element 'CT_TextBlipBullet' sholdn't have child element '" + name + "'!");
		}
		// A repeated blip replaces the earlier one.
		blip = new Blip();
		return blip;
	}
}
