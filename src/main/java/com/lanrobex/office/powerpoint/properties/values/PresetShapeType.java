package com.lanrobex.office.powerpoint.properties.values;

/**
 * The shape along which a path gradient spreads from its focus (ECMA-376 ST_PathShadeType).
 */
public enum PresetShapeType {
	Shape, Circle, Rectangle
}
