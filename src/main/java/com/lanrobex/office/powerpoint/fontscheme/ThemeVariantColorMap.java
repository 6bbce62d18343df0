package com.lanrobex.office.powerpoint.fontscheme;

import com.lanrobex.office.powerpoint.common.PptContext;
import com.lanrobex.office.powerpoint.common.ThemeProvider;

/**
 * The colours a slide maps its colour names to: those of its layout, after the layout's colour map.
 */
final class ThemeVariantColorMap implements ThemeProvider {
	private final ThemeVariant slide;

	ThemeVariantColorMap(ThemeVariant slide) {
		this.slide = slide;
	}

	@Override
	public final PptContext getColorScheme() {
		return slide.getSubStyle().getColorScheme();
	}
}
