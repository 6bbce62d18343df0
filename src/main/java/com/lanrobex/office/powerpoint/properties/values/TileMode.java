package com.lanrobex.office.powerpoint.properties.values;

/**
 * How a fill's image or gradient continues past its bounds.
 */
public enum TileMode {
	Clamp
}
