package com.lanrobex.office.powerpoint.properties.values;

/**
 * How a gradient fills the area past its ends (ECMA-376 ST_TileFlipMode for
 * gradients: none repeats, x, y and xy mirror; clamp keeps the end colours).
 */
public enum GradientTileMode {
	Clamp, Repeat, Mirror
}
