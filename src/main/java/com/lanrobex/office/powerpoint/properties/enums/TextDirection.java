/*
 * Lists the text directions; Horizontal comes first and has ordinal zero.
 */
package com.lanrobex.office.powerpoint.properties.enums;

/**
 * ECMA-376 ST_TextVerticalType.
 */
public enum TextDirection {
	/**
	 * The constants are used as they stand, spelling included.
	 */
	Horizontal, Vertical, Vertical270, WordArtVertical, EastAsianVertical, MongolianVerticl,
	WordArtVerticalRightToLeft
}
