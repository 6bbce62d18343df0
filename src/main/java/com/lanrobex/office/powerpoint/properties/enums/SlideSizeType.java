package com.lanrobex.office.powerpoint.properties.enums;

/**
 * ECMA-376 ST_SlideSizeType, and SCREEN, the on-screen size of a .ppt.
 */
public enum SlideSizeType {
	SCREEN4X3, LETTER, A4, THIRTY_FIVE_MM, OVERHEAD, BANNER, CUSTOM, LEDGER, A3, B4ISO, B5ISO, B4JIS,
	B5JIS, HAGAKI_CARD, SCREEN16X9, SCREEN16X10, SCREEN
}
