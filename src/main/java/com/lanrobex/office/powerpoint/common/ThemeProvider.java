package com.lanrobex.office.powerpoint.common;

/**
 * Something that has a colour scheme: a theme, or a master, layout or slide with its colour map.
 */
public interface ThemeProvider {

	PptContext getColorScheme();
}
