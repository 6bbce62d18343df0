package com.lanrobex.office.powerpoint.elementprops;

import com.lanrobex.office.powerpoint.PPTContext;
import com.lanrobex.office.powerpoint.properties.CompositeValue;
import com.lanrobex.office.powerpoint.util2.UniqueKey;

/**
 * A picture shape (ECMA-376 p:pic), filled with its picture.
 */
public class LineShape extends StyledShape {
	boolean locked;
	boolean visible;
	private final CompositeValue blip;

	LineShape(PPTContext context, UniqueKey id, String name, CompositeValue blip) {
		super(context, id, name);
		this.blip = blip;
	}

	/** The picture and the part of it that is shown. */
	public final CompositeValue getFillProperty() {
		return blip;
	}
}
