package com.lanrobex.office.powerpoint.fontscheme;

import com.lanrobex.office.powerpoint.PPTContext;

/**
 * A part of a document: theme, master, layout, slide or picture.
 */
public abstract class BaseContainer {
	private final PPTContext context;

	protected BaseContainer(PPTContext context) {
		this.context = context;
	}

	public final PPTContext getContext() {
		return context;
	}
}
