package com.lanrobex.office.powerpoint.properties.values;

/**
 * The scale of the notes or handout slide images (a fraction of the page).
 */
public enum ScaleMode {
	Full, Half, Quarter
}
