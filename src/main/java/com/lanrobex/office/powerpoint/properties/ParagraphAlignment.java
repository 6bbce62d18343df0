package com.lanrobex.office.powerpoint.properties;

/**
 * Alignment of a tab stop (ECMA-376 ST_TextTabAlignType).
 */
public enum ParagraphAlignment {
	Left, Center, Right, Deceimal
}
