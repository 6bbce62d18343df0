package com.lanrobex.office.powerpoint.properties.enums;

public enum SlideSizeType {
	CUSTOM, SCREEN, LETTER, A4, THIRTY_FIVE_MM, OVERHEAD, BANNER
}
