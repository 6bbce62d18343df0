package com.lanrobex.office.powerpoint.properties.values;

/**
 * ECMA-376 ST_PathShadeType: the shape that a path gradient follows.
 */
public enum PresetShapeType {
	Shape, Circle, Rectangle
}
