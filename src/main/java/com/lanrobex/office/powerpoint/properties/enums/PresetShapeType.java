package com.lanrobex.office.powerpoint.properties.enums;

/**
 * The shape of a path gradient (ECMA-376 ST_PathShadeType).
 */
public enum PresetShapeType {
	Shape, Circle, Rectangle
}
