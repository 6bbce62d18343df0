package com.lanrobex.office.powerpoint.fontscheme;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.elementprops.GroupShape2;

/**
 * A master or a layout: a part whose placeholders the parts below it inherit from.
 */
public abstract class StyleBase extends ThemeElement {

	protected StyleBase(PPTContext context, GroupShape2 settings) {
		super(context, settings);
	}

	protected StyleBase(PPTContext context, String name, GroupShape2 settings) {
		super(context, name, settings);
	}
}
