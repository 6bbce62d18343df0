/*
 * Reads presentation-wide values from a ShapePropertyTypes set, with ShapePropertyTypes.INSTANCE
 * supplying any id the set lacks. The slide width and height must carry unit 2.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.LineProperties;
import com.lanrobex.office.powerpoint.properties.ObjectValue;
import com.lanrobex.office.powerpoint.properties.Property;
import com.lanrobex.office.powerpoint.properties.ShapePropertyTypes;
import com.lanrobex.office.powerpoint.properties.WidthValue;

public final class StyleDefaults {
	public StyleDefaults(ShapePropertyTypes properties) {
		this.properties = properties;
	}

	private Property lookup(int id) {
		Property value = properties.lookup(id);
		return value == null ? ShapePropertyTypes.INSTANCE.lookup(id) : value;
	}

	public final int getFirstSlideNumber() {
		// This casts and unwraps without a null check, so 2201 must resolve either in the set or
		// in INSTANCE.
		return ((IntProperty) lookup(2201)).getValue();
	}

	public final int getSlideWidth() {
		WidthValue offset = (WidthValue) lookup(2202);
		com.common.util.debug.Debug.verify(offset.getUnit() == 2);
		return offset.getAmount();
	}

	public final int getSlideHeight() {
		WidthValue offset = (WidthValue) lookup(2203);
		com.common.util.debug.Debug.verify(offset.getUnit() == 2);
		return offset.getAmount();
	}

	/**
	 * This skips the INSTANCE fallback and returns LineProperties.INSTANCE when the set has no
	 * entry under 2229.
	 */
	public final LineProperties getMasterStyle() {
		ObjectValue master = (ObjectValue) properties.lookup(2229);
		return master != null ? (LineProperties) master.getValue()
				: LineProperties.INSTANCE;
	}

	private ShapePropertyTypes properties;
}
