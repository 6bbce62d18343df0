/*
 * Abstract shape that adds a package-visible locked flag, which AutoShapeBuilder sets after the
 * shared Shape fields are filled.
 */
package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

public abstract class AutoShape extends Shape {
	boolean locked;

	public AutoShape(PPTContext context, UniqueKey id, String name) {
		super(context, id, name);
	}
}
