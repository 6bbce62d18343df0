/*
 * Color taken from a PresetColor: toRgb returns that preset's RGB without using the context, and
 * two SchemeColors match when they hold the same preset.
 */
package com.lanrobex.office.powerpoint.properties;

import com.lanrobex.office.powerpoint.common.PptContext;
import com.lanrobex.office.powerpoint.properties.enums.PresetColor;

class SchemeColor extends ColorValue {
	public SchemeColor(PresetColor colorScheme) {
		this.scheme = colorScheme;
	}

	@Override
	public final int toRgb(PptContext context) {return this.scheme.getRgb();}

	@Override
	public final boolean matches(Property match) {
		return SchemeColor.class.isInstance(match) && ((SchemeColor) match).scheme == this.scheme;
	}

	private PresetColor scheme;
}
