package com.lanrobex.office.powerpoint.textlayout;

import com.lanrobex.office.powerpoint.elementprops.TextAccessor;

/**
 * The base of a layout: the text, with its property runs, that it lays out.
 */
public abstract class TextBlockBase {
	protected TextAccessor elements;

	public final void setTextAccessor(TextAccessor elements) {
		this.elements = elements;
	}

	protected final TextAccessor getElements() {
		return elements;
	}
}
