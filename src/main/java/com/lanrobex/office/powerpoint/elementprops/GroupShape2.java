package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

/**
 * The shape tree of a slide, layout or master: the one group that may hold placeholders.
 */
public final class GroupShape2 extends GroupShape {

	GroupShape2(PPTContext context, UniqueKey id, String name) {
		super(context, id, name);
	}
}
