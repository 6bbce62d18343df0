package com.lanrobex.office.powerpoint.properties.enums;

/**
 * ECMA-376 ST_TextVertOverflowType and ST_TextHorzOverflowType.
 */
public enum OverflowKind {
	Overflow, Ellipsis, Clip
}
