/*
 * An enumeration of three constants: None, Br and EmptyText.
 */
package com.lanrobex.office.powerpoint.properties.enums;

public enum TextAlignKind {
	None, Br, EmptyText
}
