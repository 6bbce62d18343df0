package com.lanrobex.office.powerpoint.properties.enums;

public enum OverflowKind {
	Overflow
}
