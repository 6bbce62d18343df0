package com.lanrobex.office.powerpoint.properties.enums;

/**
 * The kind of slide show (ECMA-376 p:showPr).
 */
public enum ShowType {
	Present, Browse, Kiosk
}
