package com.lanrobex.office.powerpoint.properties.enums;

public enum SlideSizeType {
	CUSTOM
}
