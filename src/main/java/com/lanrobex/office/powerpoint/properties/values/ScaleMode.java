package com.lanrobex.office.powerpoint.properties.values;

/**
 * The size of a placeholder (ECMA-376 ST_PlaceholderSize).
 */
public enum ScaleMode {
	Full, Half, Quarter
}
