/*
 * Modes for showing a shape when a presentation is rendered in black and white.
 */
package com.lanrobex.office.powerpoint.common.elementprops.options;

/**
 * ECMA-376 ST_BlackWhiteMode.
 */
public enum BlackWhiteMode {
	Color, Automatic, Gray, LightGray, InverseGray, GrayAndWhite, BlackAndGray, BlackAndWhite, Black,
	White, Hidden
}
