package com.lanrobex.office.powerpoint.properties.enums;

/**
 * Where text is anchored in its box (ECMA-376 ST_TextAnchoringType with anchorCtr).
 */
public enum AnchorKind {
	TOP_LEFT, TOP_CENTER, CENTER_LEFT, CENTER, BOTTOM_LEFT, BOTTOM_CENTER
}
