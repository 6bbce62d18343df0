/*
 * Reads a fill type under id 2101 and a color index under id 2103 out of the property set passed
 * to the constructor.
 */
package com.lanrobex.office.powerpoint.style;

import com.lanrobex.office.powerpoint.properties.EnumValue;
import com.lanrobex.office.powerpoint.properties.IntProperty;
import com.lanrobex.office.powerpoint.properties.RecordTypeChecker;
import com.lanrobex.office.powerpoint.properties.PropertyValues.PlaceholderType;

public final class FillStyle {
	public FillStyle(RecordTypeChecker properties) {
		this.properties = properties;
	}

	/**
	 * When the set has no entry under 2101 this returns null; otherwise the enum's value is cast
	 * to PlaceholderType.
	 */
	public final PlaceholderType getFillProperties() {
		EnumValue fillType = (EnumValue) properties.lookup(2101);
		return fillType != null ? (PlaceholderType) fillType.getValue() : null;
	}

	public final Integer getColorIndex() {
		IntProperty colorIndex = (IntProperty) properties.lookup(2103);
		return colorIndex != null ? Integer.valueOf(colorIndex.getValue())
				: null;
	}

	private RecordTypeChecker properties;
}
