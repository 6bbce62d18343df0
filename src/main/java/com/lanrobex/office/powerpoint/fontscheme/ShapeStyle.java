package com.lanrobex.office.powerpoint.fontscheme;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.properties.ShapeProperties;
import com.lanrobex.office.powerpoint.properties.StringValue;

/**
 * A font of the document's font list, named by its typeface (font property 1701).
 */
public final class ShapeStyle extends NamedElement {
	public ShapeStyle(PPTContext context, ShapeProperties properties) {
		super(context, ((StringValue) properties.getProperty(1701)).getValue());
	}
}
