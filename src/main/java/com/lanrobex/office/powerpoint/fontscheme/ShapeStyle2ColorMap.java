package com.lanrobex.office.powerpoint.fontscheme;

import com.lanrobex.office.powerpoint.common.PptContext;
import com.lanrobex.office.powerpoint.common.ThemeProvider;

/**
 * The colours a layout maps its colour names to: those of its master, after the master's colour map.
 */
final class ShapeStyle2ColorMap implements ThemeProvider {
	private final ShapeStyle2 layout;

	ShapeStyle2ColorMap(ShapeStyle2 layout) {
		this.layout = layout;
	}

	@Override
	public final PptContext getColorScheme() {
		return layout.getTheme().getColorScheme();
	}
}
